#!/usr/bin/env bash
# Puts every AAR's classes on the classpath (target/classes) and makes R with Debian's aapt
# from src/main/res and every AAR's res. Run by Maven in generate-sources (pom.xml).
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/aar-x" "$target/generated-sources/r"
res_args=()
packages="com.yao.guang:com.syvetor.basis:com.syvetor.syhsdk:com.yao.guang.base:com.yao.guang.adsource.baidusource:com.yao.guang.adsource.csjsource:com.yao.guang.adsource.kuaishousource"
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 reads no <id name="x"/> in values
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x "META-INF/*" 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x "META-INF/*" 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
# the AARs that only the tests use (Robolectric's androidx.test) go onto the test classpath
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$target/aar/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > "$target/test-aar.jar" && unzip -q -o "$target/test-aar.jar" -d "$target/test-classes" -x "META-INF/*" 2>/dev/null || true
done
rm -f "$target/test-aar.jar"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"
