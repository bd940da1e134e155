// The Parse backend the app talks to on this machine: npm's parse-server on the local PostgreSQL,
// with files kept on disk (no MongoDB). Settings come from the environment; the defaults match the
// app's res/values/parse.xml.
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const port = process.env.PARSE_PORT || 1337;
const config = {
  appId: process.env.PARSE_APP_ID || 'tamilmeme',
  masterKey: process.env.PARSE_MASTER_KEY || 'tamilmeme-master',
  databaseURI: process.env.DATABASE_URI || 'postgres://tamilmeme:tamilmeme@localhost:5432/tamilmeme',
  filesAdapter: new FSFilesAdapter(),
  serverURL: `http://127.0.0.1:${port}/parse`,
};

async function main() {
  const server = new ParseServer(config);
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  app.listen(port, '127.0.0.1', () => console.log(`parse-server listening on 127.0.0.1:${port}`));
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
