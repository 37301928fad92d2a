#!/bin/bash
# Run by the build (exec-maven-plugin, generate-sources) from the project directory:
#   bash res.sh TARGET_DIR
# 1. unpacks the AARs that maven-dependency-plugin copied to TARGET/aar/{main,test};
#    their classes.jar (and libs/*.jar) go into TARGET/classes, resp. TARGET/test-classes;
# 2. compiles the app's and the libraries' resources with Debian's aapt (API 29):
#    R.java for the app and for every library package (--extra-packages), and resources.ap_;
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() {  # unpack AARs of $1 (main|test) into TARGET/aars/$1/NAME, classes into $2
  mkdir -p "$2"
  for f in "$T/aar/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aars/$1/$(basename "$f" .aar)"
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# aapt (v1) rejects five things that aapt2 accepts in the AARs' resources:
#  <id name="x"/> in values (v1 wants <item type="id" .../>);
#  a format on an android: attr inside a declare-styleable (v1 sees a second definition);
#  android:lStar (API 31) in core's ColorStateListItem styleable: a local attr of the same
#  R field name (ColorStateListItem_android_lStar) takes its place;
#  a fraction in a <dimen> element (v1 takes it only as <item type="dimen">);
#  a forward reference @id/x before x is defined (v1 wants @+id/x).
# Resource folders for API 30+ (-v30, -v31, ...) may name framework resources that API 29
# lacks (e.g. @android:color/system_neutral1_1000): drop them, the defaults remain.
find "$T"/aars/main/*/res -maxdepth 1 -type d -regex '.*-v[3-9][0-9]$' -exec rm -rf {} +
find "$T"/aars/main/*/res -path '*/values*/*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' \
  -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
find "$T"/aars/main/*/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

libres=() ; pkgs=()
for d in "$T"/aars/main/*/; do
  if [ -d "$d/res" ]; then libres+=(-S "$d/res"); fi
  # an R class only for libraries that see resources (empty R.txt: none)
  if [ ! -e "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd:)
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${libres[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$T/resources.ap_")
android_custom_package=com.galsabex.lastminuteflights
PROPS
