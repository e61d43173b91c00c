#!/usr/bin/env bash
# Android's build steps that Maven lacks: unpacks each AAR that Maven resolved, puts its classes into the
# build's classes, makes R with Debian's aapt from the app's res and the AARs' res, packs the resources
# that Robolectric loads and writes Robolectric's test_config.properties.
# Usage: android-resources.sh BUILD_DIR   (BUILD_DIR holds aars.txt from dependency:build-classpath)
set -euo pipefail
out=$(realpath -m "$1")
base=$(cd "$(dirname "$0")/.." && pwd)
app_pkg=com.zalrelio.wy.XZjiningCommitteeMemberHome
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
mkdir -p "$out/aar" "$out/classes" "$out/aar-classes" "$gen"

res_args=()
packages=(com.chinamobile.ysx)
IFS=: read -r -a aars < "$out/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # Debian's aapt 1 reads neither <id name=.../> in values, format on android: attrs, nor "@id/" to new ids.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/aar-classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
  fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
cp -r "$out/aar-classes/." "$out/classes/"

app_res=()
if [ -d "$base/src/main/res" ]; then app_res=(-S "$base/src/main/res"); fi
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_"

# The app's R keeps its ids as constants; each library package gets an R whose classes extend the app's.
app_r=$gen/${app_pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$app_r"
kinds=$(sed -n 's/^ *public static class \([a-z]*\) {/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  case "$pkg" in "$app_pkg"|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) continue;; esac
  dir=$gen/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app_pkg.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done

cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
{ echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$out/resources.ap_"
  echo "android_custom_package=$app_pkg"; } > "$cfg/test_config.properties"
