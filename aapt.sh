#!/bin/bash
# Maven'ın sınıf yoluna koymadığı AAR'ları açar, sınıflarını target/classes'a koyar ve
# uygulamanın kaynaklarını kütüphanelerinkiyle birlikte aapt ile R'ye ve kaynak paketine çevirir.
set -e
cd target
mkdir -p classes generated-sources/r
kaynaklar=() paketler=()
for aar in aar/*.aar; do
    klasor=${aar%.aar}
    rm -rf "$klasor" && unzip -q -o "$aar" -d "$klasor"
    unzip -q -o "$klasor/classes.jar" -d classes
    [ -d "$klasor/res" ] && kaynaklar+=(-S "$klasor/res")
    paketler+=($(grep -o 'package="[^"]*"' "$klasor/AndroidManifest.xml" | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${kaynaklar[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${paketler[*]}")" -J generated-sources/r -F fastmath.apk
