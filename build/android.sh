#!/usr/bin/env bash
# Android part of the build, run by Maven before compiling (pom.xml, process-resources):
# 1. puts the classes of every AAR dependency (support-v4 and its parts, androidx.test:monitor)
#    into target/classes, since Maven puts no AAR on a class path;
# 2. packages AndroidManifest.xml and res/ with aapt into the resource APK that Robolectric loads;
# 3. fails when aapt gives a resource another id than src/main/java/.../R.java;
# 4. writes com/android/tools/test_config.properties, where Robolectric finds the two.
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
main=$top/src/main
classes=$target/classes
mkdir -p "$classes" "$target/aar-jars"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d "$target/aar-jars/$name"
  unzip -qo "$target/aar-jars/$name/classes.jar" -d "$classes"
done

gen=$target/generated-r
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m -M "$main/AndroidManifest.xml" -S "$main/res" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" -J "$gen"

# "type.name id" for each int in an R.java
ids() {
  awk '/static final class/ { type = $5 }
       /public static final int [A-Za-z_0-9]+ *= *0x/ { sub(/;.*/, ""); gsub(/ *= */, " "); print type "." $(NF - 1) " " $NF }' "$1" | sort
}
diff=$(join <(ids "$gen/com/garvario/bank/ccb/view/R.java") <(ids "$main/java/com/garvario/bank/ccb/view/R.java") | awk '$2 != $3')
missing=$(join -v1 <(ids "$gen/com/garvario/bank/ccb/view/R.java") <(ids "$main/java/com/garvario/bank/ccb/view/R.java"))
if [ -n "$diff$missing" ]; then
  echo "aapt ids differ from R.java (name, aapt, R.java):" >&2
  echo "$diff" >&2
  echo "not in R.java: $missing" >&2
  exit 1
fi

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<END
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garvario.bank.ccb.view
END
