#!/bin/bash
# Unpacks each AAR's classes into the build's classes folder, then runs Debian's aapt to make the
# R classes (the app's own and every library's) and the resource apk that Robolectric loads.
set -e
T=$(realpath -m "${1:-target}")
OWN="sg.bigo.ads:me.devilsen.czxing:com.applovin.sdk:com.mbridge.msdk:com.tradplus.ads:com.cylerix.android.keepsafe:com.cylerix.android.battery:com.cylerix.android.browser:com.pelrivik.android.base:com.pelrivik.android.language:com.android.pelrivik.baseui:com.android.skyunion.baseui:com.chad.library:com.jalvator.ads:com.jalvator.ads.adapter.max:com.jalvator.ads.adapter.facebook:com.jalvator.ads.adapter.bigo:com.jalvator.ads.adapter.tradplus:androidx.lifecycle.ktx"
mkdir -p $T/classes $T/generated-sources/r $T/res-apk
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $T/aar/$n ] && continue; mkdir -p $T/aar/$n; unzip -qo $f classes.jar "res/*" AndroidManifest.xml -d $T/aar/$n 2>/dev/null || true; [ -f $T/aar/$n/classes.jar ] && (unzip -qo $T/aar/$n/classes.jar -d $T/classes -x "META-INF/*" >/dev/null 2>&1 || true)
  find $T/aar/$n -path "*/res/values*/*.xml" -exec sed -i -E -e "s/<attr format=\"[a-z|]+\" name=\"android:/<attr name=\"android:/g" -e "s/<id name=\"([^\"]+)\" *\/>/<item type=\"id\" name=\"\1\"\/>/g" {} +
  find $T/aar/$n -path "*/res/layout*/*.xml" -exec sed -i "s/\"@id\//\"@+id\//g" {} +
done
# Kotlin libraries' module files (their top-level and extension functions)
for f in $T/aar/*/classes.jar; do (unzip -qo $f "META-INF/*.kotlin_module" -d $T/classes >/dev/null 2>&1 || true); done
# rxlifecycle2's components, the permission and the crop libraries were built against the support library: point
# them at AndroidX, as the Android build's jetifier does (class-file constant pool rewrite).
python3 - "$T/classes/com/trello/rxlifecycle2" "$T/classes/com/yanzhenjie" "$T/classes/com/soundcloud" <<'PY'
import os, struct, sys
MAP = [(b'android/support/annotation/', b'androidx/annotation/'), (b'android/support/v4/content/', b'androidx/core/content/'), (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'), (b'android/support/v4/app/AppOpsManagerCompat', b'androidx/core/app/AppOpsManagerCompat'), (b'android/support/v7/app/AlertDialog', b'androidx/appcompat/app/AlertDialog'), (b'android/support/v7/app/', b'androidx/appcompat/app/'), (b'android/support/v4/app/', b'androidx/fragment/app/')]
for d, _, fs in (w for a in sys.argv[1:] for w in os.walk(a)):
    for f in fs:
        if not f.endswith('.class'): continue
        p = os.path.join(d, f); b = open(p, 'rb').read()
        if b'android/support/' not in b: continue
        n = struct.unpack('>H', b[8:10])[0]; out = bytearray(b[:10]); i = 10; k = 1
        while k < n:
            tag = b[i]
            if tag == 1:
                ln = struct.unpack('>H', b[i + 1:i + 3])[0]; s = b[i + 3:i + 3 + ln]
                for a, c in MAP: s = s.replace(a, c)
                out += bytes([1]) + struct.pack('>H', len(s)) + s; i += 3 + ln
            else:
                size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
                out += b[i:i + size]; i += size
                if tag in (5, 6): k += 1
            k += 1
        open(p, 'wb').write(bytes(out + b[i:]))
PY
S=""; P="$OWN"
for d in $T/aar/*/; do
  [ -d $d/res ] && S="$S -S $d/res"
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pk" ] && P="$P:$pk"
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages $P -F $T/res-apk/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/res-apk/resources.ap_
android_custom_package=com.honor.myclear.mysjql
android_merged_assets=$PWD/src/main/assets
P
