#!/usr/bin/env bash
# Lays out what Maven compiles and tests, run by the build (exec-maven-plugin, generate-sources):
# - target/src: src/main/java and stubs/java, less the files the README's left-out list names;
# - each unpacked AAR's classes.jar (and libs/*.jar) unpacked into target/classes, since Maven puts
#   no AAR on a class path (they are unpacked once into target/aar-classes);
# - R for the app and each AAR package, and the resource apk that Robolectric reads (Debian's aapt);
# - com.lantefen.mobil.BuildConfig with the settings given as arguments (base URL, map URL);
# - the stub server's TLS key for localhost (the tests trust it), made once.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
base_url=$1
map_url=$2
keystore=$3
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/src" "$target/classes"
mkdir -p "$target/src" "$target/classes" "$target/aars" "$target/aar-classes" "$target/aapt/com/android/tools"
cp -r "$root/src/main/java/." "$target/src/"
[ -d "$root/stubs/java" ] && cp -r "$root/stubs/java/." "$target/src/"
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/p' "$root/README.md" \
  | { grep -o '^- `[^`]*`' || true; } | sed 's/^- `//; s/`$//' | while read -r f; do
  rm -f "$target/src/${f#src/main/java/}"
done

res_args=()
packages=()
for file in "$target"/aar-files/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)"
  stamp="$aar/.unpacked"
  if [ ! -e "$stamp" ]; then
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/aar-classes" -x 'META-INF/*' 2>&1 | { grep -v 'excluded filename not matched' || true; }
    # Kotlin finds a library's top-level functions (koin's inject/getKoin, core-ktx) through its module file
    [ -f "$aar/classes.jar" ] && { unzip -qo "$aar/classes.jar" 'META-INF/*.kotlin_module' -d "$target/aar-classes" 2>/dev/null || true; }
    for lib in "$aar"/libs/*.jar; do
      [ -f "$lib" ] && unzip -qo "$lib" -d "$target/aar-classes" -x 'META-INF/*' 2>&1 | { grep -v 'excluded filename not matched' || true; }
    done
    touch "$stamp"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# target/classes starts from the AARs' classes alone each build, so no class of a file that is now
# left out stays behind from an earlier build
cp -r "$target/aar-classes/." "$target/classes/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -A "$root/src/main/assets" \
  -I "$framework" \
  -J "$target/src" \
  --extra-packages "$extra" \
  -F "$target/aapt/resources.ap_"

cat > "$target/src/com/lantefen/mobil/BuildConfig.java" <<JAVA
package com.lantefen.mobil;

/** Build settings, written by tools/prepare.sh from the pom's properties. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.lantefen.mobil";
  public static final String BASE_URL = "$base_url";
  public static final String MAP_URL = "$map_url";
}
JAVA

cat > "$target/aapt/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/aapt/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.lantefen.mobil
PROPS

if [ ! -f "$keystore" ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext SAN=dns:localhost -keystore "$keystore" -storetype PKCS12 -storepass changeit -noprompt
fi
