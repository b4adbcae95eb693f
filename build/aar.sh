#!/usr/bin/env bash
# Unpacks the aar dependencies that maven-dependency-plugin copied, puts their classes on the
# class path and compiles the app's resources with theirs through Debian's aapt (BUILD.md).
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$B/aar" "$B/classes" "$B/gen" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res=() pkgs=()
for a in "$B"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d="$B/aar/$n"
  if [ ! -d "$d" ]; then
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$B/classes"; fi
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
  fi
  case $n in support-compat-*) continue ;; esac
  if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
pkgs+=(com.example.module_haq_qian_ming com.example.module_setting com.example.module_user com.example.lib_base)
aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version 21 --target-sdk-version 34 \
  -M "$ROOT/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$ROOT/src/main/res" "${res[@]}" -J "$B/gen" --custom-package com.example.template \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$B/resources.ap_"
# copy only the R.java files that changed, so javac does not recompile everything each run
(cd "$B/gen" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$B/gen/$f" "$B/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$B/generated-sources/r/$f")"
    cp "$B/gen/$f" "$B/generated-sources/r/$f"
  fi
done
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.example.template
PROPS
