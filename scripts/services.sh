# Sourced by test.sh and start.sh: installs what the build and the backend need, starts PostgreSQL
# and the parse-server of stubs/parse-server with its seed data, and stops what it started when
# the calling script exits. PARSE_PORT (default 1337) must match res/values/parse.xml.
set -euo pipefail
root=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
export PARSE_PORT=${PARSE_PORT:-1337}
as_root() { if [ "$(id -u)" = 0 ]; then "$@"; else sudo "$@"; fi; }

missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
command -v curl >/dev/null || missing+=(curl)
command -v mvn >/dev/null || missing+=(maven)
command -v npm >/dev/null || missing+=(nodejs npm)
command -v pg_ctlcluster >/dev/null || missing+=(postgresql)
if [ ${#missing[@]} -gt 0 ]; then
    as_root apt-get update -qq
    as_root env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
fi

started=()
stop_services() {
    for what in "${started[@]}"; do
        case $what in
            pg:*) as_root pg_ctlcluster "${what#pg:}" main stop ;;
            *) kill "$what" 2>/dev/null || true ;;
        esac
    done
}
trap stop_services EXIT

pg_version=$(ls /etc/postgresql | sort -n | tail -n 1)
if ! pg_lsclusters -h | grep -q "^$pg_version main .* online"; then
    as_root pg_ctlcluster "$pg_version" main start
    started+=("pg:$pg_version")
fi
psql_admin() { (cd / && as_root runuser -u postgres -- "$@"); }
psql_admin psql -tAc "select 1 from pg_roles where rolname = 'tamilmeme'" | grep -q 1 ||
    psql_admin psql -qc "create role tamilmeme login password 'tamilmeme'"
psql_admin psql -tAc "select 1 from pg_database where datname = 'tamilmeme'" | grep -q 1 ||
    psql_admin createdb -O tamilmeme tamilmeme

cd "$root/stubs/parse-server"
[ -d node_modules ] || npm ci --no-audit --no-fund --loglevel=error
health="http://127.0.0.1:$PARSE_PORT/parse/health"
if ! curl -sf "$health" >/dev/null; then
    mkdir -p "$root/target"
    node server.js >"$root/target/parse-server.log" 2>&1 &
    started+=("$!")
    for _ in $(seq 60); do curl -sf "$health" >/dev/null && break; sleep 1; done
    curl -sf "$health" >/dev/null || { cat "$root/target/parse-server.log"; exit 1; }
fi
node seed.js
cd "$root"
