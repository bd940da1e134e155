#!/usr/bin/env bash
# Installs what is missing, starts PostgreSQL and parse-server with the seed data, builds and runs
# every test under Robolectric.
source "$(dirname "$0")/services.sh"
mvn -B --no-transfer-progress test
