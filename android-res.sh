#!/usr/bin/env bash
# Android resource step for the Maven build (called by exec-maven-plugin in generate-sources).
# In:  target/android/aars-{main,test}.txt (':'-separated AAR paths, written by dependency:build-classpath)
# Also: target/sources/main, a tree of links to src/main/java and stubs/ less the EXCLUDES paths (pom.xml)
# Out: AAR classes.jar -> target/classes (test-only AARs -> target/test-classes)
#      aapt: target/generated-sources/r/**/R.java (app + every library package), target/android/resources.ap_
#      target/generated-test-resources/android/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail
T=$(cd "$1" && pwd); B=$(dirname "$T"); A=$T/android
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}" "${APP_PACKAGE:?}"
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] || { echo "need aapt + android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
rm -rf "$T/sources/main"; mkdir -p "$T/sources/main"  # the compiled sources: src/main/java + stubs/, less EXCLUDES
cp -rs "$B/src/main/java/." "$B/stubs/." "$T/sources/main/"
for f in ${EXCLUDES:-}; do [ -e "$T/sources/main/$f" ] || { echo "excluded path not found: $f" >&2; exit 1; }; rm -rf "$T/sources/main/$f"; done
mkdir -p "$T/tmp"  # java.io.tmpdir of the test JVM (Robolectric extracts fonts/ICU there)
stamp=$( { cat "$A"/aars-*.txt "$0"; find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "$B/src/main/assets" -type f -printf "%p %s %T@\n" 2>/dev/null | sort || true; } | md5sum)
if [ -f "$A/stamp" ] && [ "$(cat "$A/stamp")" = "$stamp" ] && [ -f "$A/resources.ap_" ] && [ -d "$T/classes" ] && [ -d "$T/generated-sources/r" ]; then echo "android-res: up to date"; exit 0; fi
rm -rf "$A/aar" "$A/assets" "$A/rtxt" "$T/generated-sources/r"
mkdir -p "$A/aar" "$A/assets" "$A/rtxt" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-test-resources/android/com/android/tools"
main=$(tr ':' '\n' < "$A/aars-main.txt"); res=(); i=0
for aar in $(tr ':' '\n' < "$A/aars-test.txt"); do
  i=$((i+1)); d=$A/aar/$(printf %03d $i)-$(basename "$aar" .aar); unzip -q -o "$aar" -d "$d"
  if grep -qxF "$aar" <<<"$main"; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  [ "$out" = "$T/classes" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # normalise AAPT2-only syntax for aapt v1 (same meaning): <id name=x/> shorthand (lifecycle, savedstate),
    # format= on redeclared android: attrs (constraintlayout 2.x), forward @id/ refs in XML files (material)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$A/assets/"
  if [ -s "$d/R.txt" ]; then  # library code references <its package>.R: keep the symbols its R.txt lists
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" = "$APP_PACKAGE" ] || cat "$d/R.txt" >> "$A/rtxt/$pkg"
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$A/assets/"
# app res first (wins), then library res as overlays in dependency order; R.java + R.txt for the app
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res[@]}" -A "$A/assets" -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" --output-text-symbols "$A" -F "$A/resources.ap_"
# R.java per library package with the final ids (like AGP; aapt --extra-packages would copy all ids into each)
for f in "$A"/rtxt/*; do
  pkg=$(basename "$f"); mkdir -p "$T/generated-sources/r/${pkg//.//}"
  sort -u "$f" | awk -v pkg="$pkg" 'NR==FNR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2" "$3]=v; next }
    !(($2" "$3) in val) { miss++; next }
    { if (!($2 in body)) order[++n]=$2; body[$2]=body[$2] "    public static final " $1 " " $3 " = " val[$2" "$3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]; print "}"
          if (miss) printf "android-res: %s: %d R.txt symbols not in the app table\n", pkg, miss > "/dev/stderr" }' \
    "$A/R.txt" - > "$T/generated-sources/r/${pkg//.//}/R.java"
done
cat > "$T/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "$stamp" > "$A/stamp"
echo "android-res: $i AARs, $((${#res[@]} / 2)) res dirs, R.java for $APP_PACKAGE + $(ls "$A/rtxt" | wc -l) library packages"
