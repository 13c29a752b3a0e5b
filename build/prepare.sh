#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  - copies src/main/java less the files of build/not-yet-compiled.txt into target/included-src,
#  - puts each AAR's classes on the class path (target/classes, target/test-classes),
#  - makes R and the resource package with Debian's aapt,
#  - tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/aar-classes $T/test-classes/com/android/tools $T/generated-sources/r

rm -rf $T/included-src
cp -r src/main/java $T/included-src
{ grep -v '^\s*#' build/not-yet-compiled.txt || true; } | sed 's/\s*#.*$//' | while read -r f; do
  if [ -n "$f" ]; then rm -f "$T/included-src/$f"; fi
done

# each AAR that Maven copied is opened into a folder of its own
for a in $T/aar-files/*.aar $T/test-aar-files/*.aar; do
  [ -f "$a" ] || continue
  d=$(dirname "$a" | sed 's/-files$//')/$(basename "$a" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
done

unpack() { # aar dir, destination
  for d in "$1"/*/; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || true; done
  done
  return 0
}
if [ -d $T/aar ] && [ ! -f $T/aar-classes/.done ]; then
  unpack $T/aar $T/aar-classes
  # a class that stubs/java stands in for is taken from there, not from the library
  (cd stubs/java && find . -name '*.java') | while read -r s; do rm -f "$T/aar-classes/${s%.java}.class" "$T/aar-classes/${s%.java}"\$*.class; done
  cp -r $T/aar-classes/. $T/classes/
  touch $T/aar-classes/.done
fi
[ -d $T/test-aar ] && unpack $T/test-aar $T/test-classes

RES=(-S src/main/res)
PKGS=()
for d in $T/aar/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx is there only for utilcode's classes; its res would clash with android.support's
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $pkg != androidx.* ]]; then
    RES+=(-S "$d/res")
    PKGS+=("$pkg")
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -F $T/resources.ap_

# the first commit holds Manifest.java, the class that aapt makes from the custom permissions
rm -f $T/generated-sources/r/com/melbevex/cloudoa/Manifest.java

ROOT=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.melbevex.cloudoa
PROPS
