#!/bin/bash
# Links src/main/res with the resources of the unpacked AARs: writes R.java for the app and each library package,
# the resources apk that Robolectric loads, and puts each AAR's classes on the compile class path (target/classes).
set -e
cd "$(dirname "$0")/.."
t=target; mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res); pkgs=()
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename $a .aar); [ -d $d ] || unzip -qo $a -d $d
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' || [ $? = 11 ]; }
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then res+=(-S $d/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
done
# test-scope AARs (androidx.test:monitor, which Robolectric needs): their classes go on the test class path only
for a in $t/aar-test/*.aar; do [ -f $t/aar/${a##*/} ] && continue; unzip -p $a classes.jar > $t/test.jar && unzip -qo $t/test.jar -d $t/test-classes -x 'META-INF/*'; done; rm -f $t/test.jar
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.bellenor.SanimarkLite
P
