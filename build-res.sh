# Unpacks each AAR (classes onto the class path, res/ to aapt) and compiles src/main/res with
# Debian's aapt into R for the app, every AAR package and every other R package the sources import.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
pkgs=""; resargs=""
for f in $T/aars/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && { resargs="$resargs -S $d/res"; pkgs="$pkgs:$p"; }
done
own=com.daldalio.xgjframe:com.daldalio.common.mvvm:com.baijiayun.blive:com.baijiayun.groupclassui:com.baijiayun.liveuibase:io.agora.edu
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resargs \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages ${pkgs#:}:$own -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.daldalio.linkforparents
P
