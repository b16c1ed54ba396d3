#!/usr/bin/env bash
# Unpacks the AARs into target/classes; Debian's aapt links the resources, R into target/r.
set -e
cd target
res=(-S ../src/main/res) packages=it.sephiroth.android.library.bottomnavigation
for aar in aar/*.aar; do
  dir=${aar%.aar}; rm -rf "$dir"; mkdir -p "$dir" classes
  (cd "$dir" && jar xf "../$(basename "$aar")")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd classes && jar xf "../$jar"); done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res") packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
rm -rf r && mkdir r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" -S ../stubs/res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages "$packages"
