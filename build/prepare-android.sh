#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aars,
# builds R.java and the resource APK with aapt, and puts the AARs' classes on the class paths.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
rm -rf "$T/test-libs"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-libs" "$T/test-classes/com/android/tools"

res_args=(-S src/main/res)
packages=()
while IFS= read -r aar; do
  rel=${aar#"$T/aars/"}
  dir="$T/aar/${rel%.aar}"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # Robolectric's own AARs (androidx.test) belong to the tests (surefire adds test-libs); the rest to the app.
  case "$rel" in androidx/*) out="$T/test-libs" ;; *) out="$T/classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
  done
  if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < <(find "$T/aars" -name '*.aar' | sort)

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=a1byte.com.aplus
EOF
