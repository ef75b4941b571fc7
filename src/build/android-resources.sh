#!/usr/bin/env bash
# Does an Android build's resource step for Maven: unpacks each AAR (copied to target/aars by
# maven-dependency-plugin), puts its classes into target/classes, merges the assets, and runs
# aapt on the app's res and every AAR's res to make R.java and target/resources.ap_ (the binary
# resources Robolectric loads).
set -euo pipefail
base="$1"
target="$base/target"
aars="$target/aars"
work="$target/aar-unpacked"
rm -rf "$work" "$target/assets" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/assets" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
done
# The stand-ins' resources (stubs/src/main/res), merged as a library's, with PickerView's R.
res_args+=(-S "$base/stubs/src/main/res")
packages+=(com.bigkoo.pickerview)
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
