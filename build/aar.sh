#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path and
# makes the R classes and the resources apk with Debian's aapt (see README, "Build").
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T && exec 9>$T/.aar.lock && flock 9
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res
pkgs=""
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "$T/aars/$n" ] || { mkdir -p "$T/aars/$n"; unzip -o -q "$f" -d "$T/aars/$n"; }
done
resargs=()
for d in $T/aars/*/; do
  n=$(basename "$d")
  out=$T/classes
  case "$n" in monitor-*) out=$T/test-classes;; esac
  if [ ! -f "$d/.classes-done" ]; then
    [ -f "$d/classes.jar" ] && unzip -o -q "$d/classes.jar" -d "$out" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -o -q "$j" -d "$out" -x 'META-INF/*'; done
    touch "$d/.classes-done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r=$T/aar-res/$n
    if [ ! -d "$r" ]; then
      cp -r "$d/res" "$r"
      # aapt 1 reads what aapt 2 wrote once three forms are rewritten
      find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"\s*></id>#<item type="id" name="\1"/>#g' {} +
      find "$r" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's/(<attr\s[^>]*?)format="[^"]*"\s*(name="android:[^"]*")/$1$2/g; s/(<attr\s[^>]*?name="android:[^"]*"[^>]*?)\s*format="[^"]*"/$1/g' {} +
      find "$r" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$p"
    resargs+=(-S "$r")
  fi
done
pkgs="com.zalsavo.librarywidget:com.baselibrary:com.zalsavo.modapet$pkgs"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zalsavo.modapet.modulehome
PROPS
