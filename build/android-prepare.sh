#!/usr/bin/env bash
# Puts AAR classes on Maven's class paths and compiles the Android resources with Debian's aapt.
# Called by exec-maven-plugin at generate-sources, from the project's base directory.
# In: target/android/aars-main.txt, aars-all.txt (':'-separated .aar paths, written by
#     maven-dependency-plugin:build-classpath at initialize, in Maven's resolution order).
#     build/packages.txt: the source folders of src/main/java in the build (each folder's own files).
# Out: target/src (links to the listed folders' files), AAR classes in target/classes (main) and target/test-classes (test-only AARs),
#      target/generated-sources/r (R.java: app + every library package),
#      target/android/resources.ap_, target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
APP_PACKAGE="$1"
ANDROID_ALL_JAR="$2"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
T=target/android
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "android-prepare: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

# the packages in the build: each listed folder's own files (not its subfolders), linked into target/src
rm -rf target/src; mkdir -p target/src
grep -v -e '^#' -e '^ *$' build/packages.txt | while read -r d; do
  case "$d" in   # a line naming one .kt/.java file links that file alone
    *.kt|*.java) mkdir -p "target/src/$(dirname "$d")"; ln -s "$PWD/src/main/java/$d" "target/src/$d"; continue;;
  esac
  mkdir -p "target/src/$d"
  for f in "$PWD/src/main/java/$d"/*.kt "$PWD/src/main/java/$d"/*.java; do
    if [ -f "$f" ]; then ln -sf "$f" "target/src/$d/"; fi
  done
done

tr ':' '\n' < $T/aars-main.txt | grep . > $T/main.lst || true
tr ':' '\n' < $T/aars-all.txt  | grep . > $T/all.lst || true
grep -vxF -f $T/main.lst $T/all.lst > $T/test.lst || true

unpack() {   # $1 = .aar, $2 = class output dir
  local n; n=$(basename "$1" .aar)
  local d=$T/aar/$n
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$1" -d "$d" -x 'jni/*' 'assets/*' 'lint.jar' 'annotations.zip' 'proguard.txt' 'public.txt' 'META-INF/*'
    touch "$d/.done"
  fi
  # -o: overwrite, classes.jar first, then any jars the AAR carries in libs/
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 'META-INF/com.android.tools/*' 2>/dev/null || true
  done
  return 0
}
mkdir -p target/classes target/test-classes
while read -r a; do unpack "$a" target/classes; done < $T/main.lst
while read -r a; do unpack "$a" target/test-classes; done < $T/test.lst

# AAR res/ rewritten for aapt v1 (aapt2-only syntax), in resolution order: dependents first
RES_ARGS=(); AAR_DIRS=()
while read -r a; do
  n=$(basename "$a" .aar); AAR_DIRS+=("$T/aar/$n")
  if [ -d "$T/aar/$n/res" ]; then
    python3 build/fix_res.py "$T/aar/$n/res" "$T/res/$n" 99
    RES_ARGS+=(-S "$T/res/$n")
  fi
done < $T/main.lst

# the API 30-35 public framework symbols that Debian's API 29 framework-res lacks
[ -f $T/android-api35-overlay/res/values/public.xml ] ||
  python3 build/gen_fw_overlay.py "$ANDROID_ALL_JAR" "$FRAMEWORK_RES" $T/android-api35-overlay
aapt package -x -f -M $T/android-api35-overlay/AndroidManifest.xml -S $T/android-api35-overlay/res \
     -F $T/android-api35-overlay.apk

# the app's own res/ goes through the same rewrite (navigation/ -> xml/ above all)
python3 build/fix_res.py src/main/res $T/res/_app 99

# manifest: the app's plus the AARs' components (androidx.startup's provider, ...)
python3 build/merge_manifest.py src/main/AndroidManifest.xml $T/AndroidManifest.xml "$APP_PACKAGE" "${AAR_DIRS[@]}"

rm -rf target/generated-sources/r $T/resources.ap_; mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
     -M $T/AndroidManifest.xml -S $T/res/_app "${RES_ARGS[@]}" \
     -I "$FRAMEWORK_RES" -I $T/android-api35-overlay.apk \
     -J target/generated-sources/r --output-text-symbols $T \
     -F $T/resources.ap_ 2>&1 | grep -v -e '^ResourceType W' -e 'Package not found for resource #0101' || true
[ -f $T/resources.ap_ ] || { echo "android-prepare: aapt failed" >&2; exit 1; }
python3 build/gen_lib_r.py $T/R.txt "$APP_PACKAGE" target/generated-sources/r "${AAR_DIRS[@]}"

# R.navigation.x for graphs that aapt v1 compiled as R.xml.x
APP_R=target/generated-sources/r/${APP_PACKAGE//.//}/R.java
NAV=$( (ls src/main/res/navigation*/*.xml 2>/dev/null || true) | xargs -r -n1 basename | sed "s/\.xml$//" | sort -u)
if [ -n "$NAV" ]; then
  { sed '$d' "$APP_R"   # drop the closing brace of class R
    echo '    public static final class navigation {'
    for n in $NAV; do echo "        public static final int $n = xml.$n;"; done
    echo '    }'
    echo '}'; } > "$APP_R.tmp" && mv "$APP_R.tmp" "$APP_R"
fi

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
