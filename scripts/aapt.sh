#!/usr/bin/env bash
# Build step run by Maven (generate-sources): explodes the AARs that maven-dependency-plugin copied
# into target/aar and target/test-aar, puts their classes on the class paths, and runs Debian's aapt
# over the app's and the libraries' resources. It writes R.java for the app and for every library
# package into target/generated-sources/aapt, and the resources package Robolectric loads.
set -euo pipefail
target=${1:-target}
cd "$(dirname "$0")/.."

explode() { # explode <aar> <classes dir>
    local dir=${1%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$1" -d "$dir"
        mkdir -p "$2"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
    fi
    return 0
}

for aar in "$target"/aar/*.aar; do explode "$aar" "$target/classes"; done
for aar in "$target"/test-aar/*.aar; do explode "$aar" "$target/test-classes"; done
mkdir -p "$target/tmp" "$target/generated-sources/aapt"

resources=(-S src/main/res)
packages=()
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A src/main/assets "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/aapt" \
    -F "$target/tamilmeme.ap_"
