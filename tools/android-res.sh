#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars-main and target/aars-test, puts their
# classes on the class path, and links the app's resources with Debian's aapt: R into
# target/generated-sources/r, the resource apk (with the assets) for Robolectric, and the
# test_config.properties that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aars-main/*.aar "$t"/aars-test/*.aar; do
    name=$(basename "$aar" .aar)
    classes=$t/classes
    if [[ $aar == */aars-test/* ]]; then
        [[ -f $t/aars-main/$name.aar ]] && continue
        classes=$t/test-classes
    fi
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && unzip -qo "$jar" -d "$classes"
    done
    if [[ $classes == "$t/classes" && -d $dir/res && -n $(ls -A "$dir/res") ]]; then
        # aapt v1 reads ids only in the form <item type="id" .../>.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_custom_package=com.fennolor.content.studio_01
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPERTIES
