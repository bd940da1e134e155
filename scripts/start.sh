#!/usr/bin/env bash
# Starts the backend as test.sh does, then the manifest's launcher activity under Robolectric
# (src/host/java/dalnelia/tamilmeme/AppHost.java), printing what its screen shows.
source "$(dirname "$0")/services.sh"
mvn -B --no-transfer-progress -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false \
    -Dsurefire.useFile=false
