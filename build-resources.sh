#!/usr/bin/env bash
# Run by the build (pom.xml) in target/: unpacks each AAR that Maven copied to target/aars, puts its
# classes where compile and test see them (the test-only AARs' in test-classes), and runs aapt once
# for R (the app's and each AAR's) and the resource apk that Robolectric reads.
# Arguments: the project folder and the framework-res.apk to link against.
set -e
base=$1; framework=$2
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes test-classes/com/android/tools
res=(); pkgs=()
for f in $(ls aars/*.aar | sort); do
  n=$(basename "$f" .aar)
  mkdir "aar/$n"; unzip -q "$f" -d "aar/$n"
  out=classes
  case $n in monitor-*|espresso-*) out=test-classes ;; esac
  [ -f "aar/$n/classes.jar" ] && unzip -qo "aar/$n/classes.jar" -d "$out" -x 'META-INF/*'
  if [ -n "$(ls -A "aar/$n/res" 2>/dev/null)" ]; then
    res+=(-S "aar/$n/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$n/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lw.highstylelauncher3\n' \
  "$PWD/resources.apk" "$base/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
