#!/usr/bin/env bash
# Links the app's src/main/res with every AAR's res (copied to target/aars) into the resource APK
# that Robolectric reads, writes R for the library packages, and the test config naming both.
set -euo pipefail
cd "$(dirname "$0")"
app=$(cd .. && pwd)/src/main
out=target/android
rm -rf "$out" && mkdir -p "$out/libres" "$out/r" "$out/gen" target/test-config/com/android/tools
args=() pkgs=()
for file in target/aars/*.aar; do
  aar=target/aars/$(basename "$file" .aar)
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  name=$(basename "$aar")
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then
    cp -r "$aar/res" "$out/libres/$name"
    # aapt2 syntax that Debian's aapt does not take.
    find "$out/libres/$name" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*" (name="android:)#<attr $1#g' {} +
    find "$out/libres/$name" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    args+=(-S "$out/libres/$name")
  fi
  [ -s "$aar/R.txt" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M "$app/AndroidManifest.xml" -S "$app/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.apk" -J "$out/gen"
# The committed R.java stands for the app's own package. The full table becomes androidres.R, and
# each library package gets an R whose nested classes inherit its fields, as the JVM resolves
# static fields through superclasses.
mkdir -p "$out/r/androidres"
sed -e 's/^package .*;/package androidres;/' -e 's/static final class/static class/' \
  "$out/gen/com/bramerel/image/pdfmaker/R.java" > "$out/r/androidres/R.java"
types=$(grep -o 'public static class [a-z_]*' "$out/r/androidres/R.java" | awk '{print $4}')
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$out/r/${pkg//.//}"
  { echo "package $pkg; public final class R {"
    for t in $types; do echo "public static final class $t extends androidres.R.$t {}"; done
    echo "}"; } > "$out/r/${pkg//.//}/R.java"
done
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.apk
android_merged_manifest=$app/AndroidManifest.xml
android_custom_package=com.bramerel.image.pdfmaker
PROPS
# The AARs' classes become this module's own, so the app module gets them as a plain dependency.
for aar in target/aars/*/; do unzip -qo "$aar/classes.jar" -d target/classes; done
