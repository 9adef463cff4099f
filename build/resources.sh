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
  [ -f "$dir/classes.jar" ] || printf 'PK\005\006%018d' 0 | tr 0 '\000' > "$dir/classes.jar"   # resource-only AAR: an empty jar
done
touch target/aar/unpacked   # activates the pom's profile that puts the AARs' classes on the class path

FW=/usr/share/android-framework-res/framework-res.apk   # Debian's android-framework-res (API 29)
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
ST=target/res-stage
GEN=target/generated-sources/r

# 1. Staging copy (target/res-stage): the AARs' res as API 29's aapt can read them, the app's res
#    with public.xml cut to the ids whose resource exists, the manifest merged with the AARs'.
"$JAVA" build/ResStep.java stage "$PWD" "$FW"

# 2. aapt: app res first (it wins), then every AAR's res as overlays -> raw.apk and the symbols.
S=(); while IFS= read -r d; do S+=(-S "$d"); done < $ST/res-dirs.txt
ASSETS=src/main/assets; [ -d $ASSETS ] || { ASSETS=$ST/assets; mkdir -p $ASSETS; }
rm -rf $ST/sym $ST/raw.apk; mkdir -p "$GEN" $ST/sym/java
aapt package -f --auto-add-overlay \
  -M $ST/AndroidManifest.xml "${S[@]}" -A $ASSETS -I "$FW" \
  -F $ST/raw.apk -J $ST/sym/java --output-text-symbols $ST/sym \
  2>&1 | { grep -v '^nothing matches overlay file' || true; }   # (play-services-base's watch-v20 overlays)

# 3. target/app.apk: raw.apk with the type ids of public.xml (aapt puts attr first; public.xml, as aapt2
#    did, has it at 0x7f04). The R classes into target/generated-sources/r: all symbols for
#    smk.smartkeeda and each package the code has or names an R class of; each AAR's own symbols (its
#    R.txt) for each AAR package (the AARs' classes use them; AARs ship no R class).
"$JAVA" build/ResStep.java finish "$PWD"

# 4. Robolectric's build-system properties (read from the test class path).
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/target/app.apk
android_merged_manifest=$PWD/$ST/AndroidManifest.xml
android_merged_assets=$PWD/$ASSETS
android_custom_package=smk.smartkeeda
EOF
