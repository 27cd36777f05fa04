#!/usr/bin/env bash
# Makes R for the app and the AARs (Debian's aapt against framework-res.apk), the resource
# package that Robolectric reads, and unpacks the AARs' classes onto the class path.
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
rm -rf $T/aar-res $T/aars && mkdir -p $T/aar-res $T/aars
for a in $T/aar-files/*.aar; do n=$(basename "$a" .aar); mkdir -p $T/aars/$n && unzip -qo "$a" -d $T/aars/$n; done
extra=$(grep -v '^#' build/r-packages.txt | paste -sd: -)
args=()
for d in $T/aars/*/; do
  n=$(basename "$d")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d $T/classes
      # Kotlin's module files name the libraries' top-level functions (lifecycleScope and the like).
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then extra="$extra:$pkg"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" $T/aar-res/$n
    args+=(-S $T/aar-res/$n)
  fi
done
# three rewrites that Debian's aapt needs to read AARs built by newer tools
find $T/aar-res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
  's/(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)/$1$2/g; s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g'
find $T/aar-res -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets -I $FRAMEWORK \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tencent.wework
PROPS
