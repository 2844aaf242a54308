#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path, makes R (and R2
# where the code uses it) with Debian's aapt2, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/compiled-res
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# unpack each AAR that Maven copied
for a in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$a" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
done
res_args=(); pkgs=()
for d in $T/aars/*/; do
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unzipped" ]; then
    unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    touch "$d/.unzipped"
  fi
  # support-compat is there for its classes only (arouter-api calls it); its res clash with androidx core
  case "$d" in *support-compat*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$T/compiled-res/$(basename "$d").zip
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    res_args+=(-R "$z")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the code's own R packages besides the app's
own=(com.zenvelix.social com.zenvelix.mine com.zenvelix.relxi com.zenvelix.message com.zenvelix.common
     com.zenvelix.share com.melnovan.coreui com.melnovan.update)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}:${own[*]}")

# aapt2 puts attributes at type 0x04, where the first-commit vcodepad.R has them (pinned in res/values/public.xml)
rm -f $T/resources.ap_
aapt2 compile --dir src/main/res -o $T/compiled-res/app.zip
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml "${res_args[@]}" -R $T/compiled-res/app.zip \
  "${assets[@]}" -I $FRAMEWORK --java $T/generated-sources/r -o $T/resources.ap_ --extra-packages "$extra" 2>&1 \
  | grep -v 'warn' || true
[ -f $T/resources.ap_ ] || { echo "aapt2 failed"; exit 1; }

# R2: a copy of R with the class renamed, for the library modules that use it in annotations
for p in com.zenvelix.social com.zenvelix.mine com.zenvelix.relxi com.zenvelix.message; do
  dir=$T/generated-sources/r/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cynolio.relx.relx
PROPS
