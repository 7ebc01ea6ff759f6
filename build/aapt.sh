#!/usr/bin/env bash
# Puts the classes of the AARs that the dependency plugin copied to target/aar on the class path
# (target/classes), and makes R and the binary resources (target/app.ap_) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=() pkgs=()
mkdir -p $t/classes $t/generated-sources/r $t/aar-x
for aar in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/app.ap_
