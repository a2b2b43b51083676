#!/bin/bash
# Unpacks each AAR's classes into the build's classes folder, then runs Debian's aapt to make the
# R classes (the app's own and every library's) and the resource apk that Robolectric loads.
set -e
T=$(realpath -m "${1:-target}")
OWN="com.cylerix.android.keepsafe:com.cylerix.android.battery:com.cylerix.android.browser:com.pelrivik.android.base:com.pelrivik.android.language:com.android.pelrivik.baseui:com.android.skyunion.baseui:com.chad.library:com.jalvator.ads:com.jalvator.ads.adapter.max:com.jalvator.ads.adapter.facebook:com.jalvator.ads.adapter.bigo:com.jalvator.ads.adapter.tradplus:androidx.lifecycle.ktx"
mkdir -p $T/classes $T/generated-sources/r $T/res-apk
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $T/aar/$n ] && continue; mkdir -p $T/aar/$n; unzip -qo $f classes.jar "res/*" AndroidManifest.xml -d $T/aar/$n 2>/dev/null || true; [ -f $T/aar/$n/classes.jar ] && (unzip -qo $T/aar/$n/classes.jar -d $T/classes -x "META-INF/*" >/dev/null 2>&1 || true)
  find $T/aar/$n -path "*/res/values*/*.xml" -exec sed -i -E -e "s/<attr format=\"[a-z|]+\" name=\"android:/<attr name=\"android:/g" -e "s/<id name=\"([^\"]+)\" *\/>/<item type=\"id\" name=\"\1\"\/>/g" {} +
  find $T/aar/$n -path "*/res/layout*/*.xml" -exec sed -i "s/\"@id\//\"@+id\//g" {} +
done
S=""; P="$OWN"
for d in $T/aar/*/; do
  [ -d $d/res ] && S="$S -S $d/res"
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pk" ] && P="$P:$pk"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages $P -F $T/res-apk/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/res-apk/resources.ap_
android_custom_package=com.honor.myclear.mysjql
P
