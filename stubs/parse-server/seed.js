// Seeds the local parse-server with small plain data that every screen can be tried on. Each run
// replaces the rows (and their files) of the classes it writes. Pictures are solid-colour files
// in seed/, one colour each.
const fs = require('fs');
const path = require('path');
const Parse = require('parse/node');

const port = process.env.PARSE_PORT || 1337;
Parse.initialize(process.env.PARSE_APP_ID || 'tamilmeme', undefined,
  process.env.PARSE_MASTER_KEY || 'tamilmeme-master');
Parse.serverURL = `http://127.0.0.1:${port}/parse`;
const master = { useMasterKey: true };

const pictures = (prefix, count) =>
  Array.from({ length: count }, (_, i) => ({ image: `${prefix}_${i + 1}.png` }));

// The class names match utils.Globals in the app: title and the CREATE_MEME_* values.
const data = {
  Categories: [
    { name: 'Cricket', count: 3, image: 'category_cricket.png' },
    { name: 'Reactions', count: 1, image: 'category_reactions.png' },
    { name: 'Tamil_Cinema', count: 2, image: 'category_tamil_cinema.png' },
  ],
  Reactions: pictures('reactions', 2),
  Tamil_Cinema: pictures('tamil_cinema', 3),
  Cricket: pictures('cricket', 2),
  CreateActor: pictures('actor', 2),
  CreateActress: pictures('actress', 2),
  CreateBabies: pictures('babies', 2),
  CreateGoundamani: pictures('goundamani', 2),
  CreateVadivelu: pictures('vadivelu', 2),
  CreateSanthanam: pictures('santhanam', 2),
  CreateOtherComedians: pictures('other_comedians', 2),
  CreatePopularMemes: pictures('popular_memes', 2),
  Videos: [
    { title: 'First clip', video: 'clip_1.mp4', thumb: 'video_thumb_1.png' },
    { title: 'Second clip', video: 'clip_2.mp4', thumb: 'video_thumb_2.png' },
  ],
};

async function replace(className, rows) {
  const old = await new Parse.Query(className).limit(1000).find(master);
  for (const row of old) {
    for (const value of Object.values(row.attributes)) {
      if (value instanceof Parse.File) await value.destroy(master).catch(() => {}); // gone already
    }
    await row.destroy(master);
  }
  // One row at a time, so createdAt follows the order above.
  for (const row of rows) {
    const object = new Parse.Object(className);
    for (const [key, value] of Object.entries(row)) {
      if (typeof value === 'string' && /\.(png|mp4)$/.test(value)) {
        const bytes = fs.readFileSync(path.join(__dirname, 'seed', value));
        object.set(key, await new Parse.File(value, { base64: bytes.toString('base64') }).save(master));
      } else {
        object.set(key, value);
      }
    }
    await object.save(null, master);
  }
  console.log(`${className}: ${rows.length} rows`);
}

(async () => {
  for (const [className, rows] of Object.entries(data)) await replace(className, rows);
})().catch((e) => {
  console.error(e);
  process.exit(1);
});
