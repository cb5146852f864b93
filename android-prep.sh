#!/bin/bash
# Run by maven-antrun-plugin in generate-sources, from the module basedir.
# 1. explode every AAR listed by maven-dependency-plugin (target/aars/{main,test}.txt) into target/aars/<scope>/<name>/
# 2. merge each classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test-only AARs)
# 3. the Android sources of npm's react-native-keyevent into target/generated-sources/keyevent
# 4. aapt: R.java for the app and for every AAR package, plus the binary resource package Robolectric loads
# 5. Debian's aidl: the Java of the binder interfaces in src/main/aidl
set -euo pipefail
T=target
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  tr ":" "\n" < "$T/aars/$scope.txt" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    d=$T/aars/$scope/$(basename "$aar" .aar)
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$out" 2>/dev/null
    done
    # aapt (v1) does not know the <id name="x"/> shorthand that newer AARs use, nor android:lStar (API 31)
    # that Debian's Android 10 framework lacks
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; /android:lStar/d' {} +
      find "$d/res" -path '*/color*/*.xml' -exec sed -i 's/ android:lStar="[^"]*"//; s/ app:lStar="[^"]*"//' {} +
    fi
    touch "$d/.done"
  done
done

ke=$T/generated-sources/keyevent
if [ ! -d "$ke/com" ]; then
  mkdir -p "$T/npm" "$ke"
  (cd "$T/npm" && npm pack --silent react-native-keyevent@0.3.2 >/dev/null)
  tar xzf "$T"/npm/react-native-keyevent-0.3.2.tgz -C "$T/npm"
  cp -r "$T"/npm/package/android/src/main/java/. "$ke"/
fi

res_args=(-S src/main/res)
pkgs=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  # every AAR package gets its own R class (library code reads e.g. androidx.compose.ui.R.id.* at run time),
  # but for the packages whose R the project holds itself
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ ! -f "src/main/java/${p//.//}/R.java" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
gen=$T/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -A src/main/assets -J "$gen" -F "$T/dorreza.ap_"

ai=$T/generated-sources/aidl
rm -rf "$ai"; mkdir -p "$ai"
find src/main/aidl -name '*.aidl' -print0 | xargs -0 -n1 aidl -Isrc/main/aidl -psrc/main/aidl/java-interfaces -o"$ai"
