#!/usr/bin/env bash
# Build step (run by the pom): unpacks the AARs that Maven copied to target/aar, puts their classes on the
# class path, compiles src/main/res with Debian's aapt into R.java and a resource apk for Robolectric, and
# generates a view binding class (com.velnedor.databinding) for each layout, as Android's build does.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x && mkdir -p aar-x gen classes test-classes/com/android/tools
res=() pkgs=()
for f in aar/main/*.aar aar/test/*.aar; do
  d=aar-x/$(basename "$f" .aar) out=classes
  [[ $f == aar/test/* ]] && out=test-classes
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ $out = classes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res") pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J gen -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.velnedor\n' \
  "$PWD/resources.ap_" "$(cd ../src/main && pwd)/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
mkdir -p gen/com/velnedor/databinding
for f in ../src/main/res/layout/*.xml; do
  n=$(basename "$f" .xml) c=$(basename "$f" .xml | sed -E 's/(^|_)(.)/\U\2/g')Binding
  fields=$(sed -nE 's/.*<([A-Za-z.]+) [^>]*android:id="@\+id\/(\w+)".*/\1 \2/p' "$f" |
    sed -E 's/^WebView /android.webkit.WebView /; s/^([A-Z]\w*) /android.widget.\1 /')
  {
    echo "package com.velnedor.databinding;"
    echo "public final class $c implements androidx.viewbinding.ViewBinding {"
    echo "    private final android.view.View root;"
    while read -r t i; do [ -n "$i" ] && echo "    public final $t $i;"; done <<<"$fields"
    echo "    private $c(android.view.View root) {"
    echo "        this.root = root;"
    while read -r t i; do [ -n "$i" ] && echo "        $i = root.findViewById(com.velnedor.R.id.$i);"; done <<<"$fields"
    echo "    }"
    echo "    @Override public android.view.View getRoot() { return root; }"
    echo "    public static $c inflate(android.view.LayoutInflater inflater) { return bind(inflater.inflate(com.velnedor.R.layout.$n, null, false)); }"
    echo "    public static $c bind(android.view.View view) { return new $c(view); }"
    echo "}"
  } >"gen/com/velnedor/databinding/$c.java"
done
