#!/usr/bin/env bash
# Resource step: unpacks the AARs, packages the app's and the AARs' resources with aapt
# into target/app.apk (read by Robolectric), and writes the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/app-src
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
done
touch target/aar/unpacked   # activates the pom's profile that puts the AARs' classes on the class path
