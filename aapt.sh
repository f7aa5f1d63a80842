#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin at generate-sources;
# works from any cwd). Needs: unzip, Debian's aapt + android-framework-res.
#   in : target/aars-{main,test}.txt  AAR paths (':'-separated, dependency order) from dependency:build-classpath
#   out: target/classes, target/test-classes    classes.jar (+ libs/*.jar) of each compile-/test-scope AAR
#        target/generated-sources/aapt          R.java for the app package and each AAR package with res/
#        target/app.ap_                         compiled resources (resources.arsc, res/, binary manifest)
#        target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
set -euo pipefail
cd "$(dirname "$0")"
T=${BUILD_DIR:-$PWD/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$PWD/src/main/AndroidManifest.xml
for tool in aapt unzip "$FRAMEWORK_RES"; do command -v "$tool" >/dev/null || [ -f "$tool" ] ||
  { echo "missing $tool: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

res=(-S src/main/res)   # first -S wins on conflicts: app, then AARs in dependency order
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
libs=(com.welreza.commlibrary com.book.search.lianzaienginelibrary)   # app modules whose R the code imports
n=0
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $(tr ':' ' ' < "$T/aars-$scope.txt"); do
    n=$((n + 1)); dir=$T/aar/$n-$(basename "$aar" .aar)   # index: two AARs are both runtime-1.1.1.aar
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ $scope = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      libs+=("$(pkg_of "$dir/AndroidManifest.xml")")   # an AAR with res/ has code that uses its own R
    fi
  done
done

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${libs[*]}")" \
  -J "$T/generated-sources/aapt" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
