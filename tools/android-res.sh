#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs (those on the old support library rewritten to AndroidX
# by Jetifier first), packs the app's and the AARs' resources with Debian's aapt (v1) so that the hand-kept
# src/main/java/ir/welratix/hodhod/R.java keeps its ids, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${RES_TARGET:-target}  # another dir lets a second aapt run beside the build
PKG=ir.welratix.hodhod
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs built on the old support library (groupId:artifactId): Jetifier rewrites them to AndroidX before unpacking
JETIFY="com.vanniktech:emoji com.vanniktech:emoji-ios com.daimajia.swipelayout:library com.melnykov:floatingactionbutton
  com.github.moondroid.coverflow:library com.pnikosis:materialish-progress com.larswerkman:HoloColorPicker
  com.github.lecho:hellocharts-library com.jakewharton.rxbinding2:rxbinding com.bignerdranch.android:expandablerecyclerview
  com.github.ksoichiro:android-observablescrollview com.soundcloud.android:android-crop
  com.daimajia.slider:library"
# packages whose code uses its own R (stand-ins in stubs/, in-tree library copies, the payment module);
# their resources are in src/main/res
STUB_R_PACKAGES="com.heinrichreimersoftware.materialintro io.github.ixronex.multistatetoggle com.race604.flyrefresh ir.tapsell.plus ir.welratix.hodhod.payment.credit"

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi

mkdir -p $T/aar $T/jetified $T/classes $T/test-classes $T/generated-sources/r $T/res-gen/values
rpublic() { java tools/RPublic.java "$@"; }
aapt_quiet() { aapt "$@" 2> >(grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' >&2 || true); }

# --- unpack the AARs; rewrite what aapt v1 can't read
for list in aar-runtime aar-all; do tr ':' '\n' < $T/$list.txt > $T/$list.lst; echo >> $T/$list.lst; done
TO_JETIFY=()
for ga in $JETIFY; do
  aar=$(grep -F "/$(echo "${ga%%:*}" | tr . /)/${ga#*:}/" $T/aar-all.lst || true)
  [ -n "$aar" ] && [ ! -f "$T/jetified/$(basename "$aar")" ] && TO_JETIFY+=("$aar")
done
[ ${#TO_JETIFY[@]} = 0 ] || java -cp "$T/jetifier/*" tools/Jetify.java $T/jetified "${TO_JETIFY[@]}"
RES_DIRS=()
PACKAGES=()
while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  src=$aar; [ -f "$T/jetified/$name.aar" ] && src=$T/jetified/$name.aar
  if [ "$(cat "$dir/.done" 2>/dev/null)" != "$src" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$src" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr (format="[^"]*" )?name="android:([^"]*)"( format="[^"]*")?\s*/>#<attr name="android:\2"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    fi
    echo "$src" > "$dir/.done"
  fi
  if grep -qxF "$aar" $T/aar-runtime.lst; then dest=$T/classes; else dest=$T/test-classes; fi
  if [ ! -f "$dir/.unpacked-$(basename $dest)" ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    touch "$dir/.unpacked-$(basename $dest)"
  fi
  if [ "$dest" = $T/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_DIRS+=(-S "$dir/res")
    PACKAGES+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < $T/aar-all.lst

# --- framework resources newer than Debian's framework-res (API 29), at their real ids
ANDROID_JAR=$(cat $T/android-jar.txt)
if [ ! -f $T/android-stub.apk ]; then
  rm -rf $T/android-stub
  rpublic stub "$ANDROID_JAR" "$FRAMEWORK" $T/android-stub
  aapt_quiet package -f -x -M $T/android-stub/AndroidManifest.xml -S $T/android-stub/res -F $T/android-stub.apk
fi

# --- every @+id declared up front (aapt v1 rejects a forward @id)
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "${RES_DIRS[@]/#-S/}" 2>/dev/null || true; } \
    | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > $T/res-gen/values/ids-forward.xml
rm -f $T/res-gen/values/public.xml $T/res-gen/values/ids.xml

PACKAGES+=($STUB_R_PACKAGES)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt_pack() {
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt_quiet package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S $T/res-gen -S src/main/res "${RES_DIRS[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -I $T/android-stub.apk --extra-packages "$EXTRA" \
    -J $T/generated-sources/r -F $T/resources.ap_
}

R_JAVA=src/main/java/ir/welratix/hodhod/R.java
# pass 1: every resource with its real name; pass 2: R.java's ids pinned by public.xml
aapt_pack
rpublic make $T/resources.ap_ $R_JAVA $T/res-gen/values src/main/java/ir/welratix/widgets/R.java
aapt_pack
ATTR_TYPE=$(grep -A3 'class attr ' $R_JAVA | grep -oE '= [0-9]+' | head -1 | awk '{printf "%d", ($2/65536)%256}')
rpublic swap "$ATTR_TYPE" $T/resources.ap_ $T/generated-sources/r
rpublic verify $T/resources.ap_ $R_JAVA
mv $T/generated-sources/r/${PKG//.//}/R.java $T/R-generated-app.java

# --- Robolectric reads the manifest and the packed resources from here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=$PKG
EOF
