#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs and the apklib that maven-dependency-plugin
# copied to target/archives, puts their classes on the class paths, and runs Debian's aapt to make
# R for the app and every library package, and the resources package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/unpacked $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for a in $T/archives/*.aar $T/archives/*.apklib; do
    d=$T/unpacked/$(basename "${a%.*}")
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    # Robolectric's own AARs (androidx.test) go to the tests' class path, the rest to the app's.
    case $(basename "$a") in androidx.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$out" 2>/dev/null
    for j in "$d"/libs/*.jar; do
        [ -f "$j" ] && [[ "$a" != *.apklib ]] && unzip -qo "$j" -x 'META-INF/*' -d "$out" 2>/dev/null
    done
    [ "$out" = $T/test-classes ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
done
# The apklib's IcsLinearLayout declares a private method that android-all also has, hidden.
ics=$(find $T/unpacked -name IcsLinearLayout.java)
sed -i 's/hasDividerBeforeChildAt/hasIcsDividerBeforeChildAt/g' $ics
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=app.fenririx.com
EOF
