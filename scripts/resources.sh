#!/usr/bin/env bash
# Called by Maven at generate-sources: unpacks the AARs that the dependency plugin listed, puts
# their classes on the class path, and has aapt build R and the resource apk that Robolectric loads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=()
packages=()
i=0
unpack() { # list-file classes-dir
  [ -s "$1" ] || return 0
  { tr ':' '\n' <"$1"; echo; } | while IFS= read -r aar; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    dir="$T/aars/$i-$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    echo "$dir"
  done
}
dirs=$( (unpack "$T/aars-main.txt" "$T/classes"; i=1000; unpack "$T/aars-test.txt" "$T/test-classes") )
for dir in $dirs; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
cat >"$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.syranor.torrentdownloader
PROPS
