#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run at generate-sources:
# unpacks the AARs listed in target/aars.txt (classes into target/classes, resources beside them),
# links the resources with Debian's aapt into target/resources.ap_ and the R classes,
# tells Robolectric where they are, and builds the native stand-ins of stubs/native with gcc.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/native $T/assets

# 1. AARs, once per list of AARs
if ! cmp -s $T/aars.txt $T/aar/.stamp; then
  rm -rf $T/aar $T/aar-classes; mkdir -p $T/aar $T/aar-classes
  for a in $(tr ':' '\n' < $T/aars.txt); do
    d=$T/aar/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/aar-classes -x 'META-INF/*' >/dev/null
    done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects these forms of newer resources
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*values*' -name '*.xml' -exec perl -pi -e 's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
      find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  cp $T/aars.txt $T/aar/.stamp
fi
cp -rn $T/aar-classes/. $T/classes/

# 2. resources and R
rm -rf $T/assets && mkdir -p $T/assets
for d in $T/aar/*/assets src/main/assets; do [ -d "$d" ] && cp -r "$d"/. $T/assets/; done
RES=(-S src/main/res)
for d in $T/aar/*/res; do RES+=(-S "$d"); done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${RES[@]}" \
  -A $T/assets -J $T/generated-sources/r --custom-package com.mirovia.signlanguage \
  --extra-packages com.mirovia.videoprocess -F $T/resources.ap_ --output-text-symbols $T
python3 - "$T" <<'PY'
# For each AAR package, an R class with only the names in that AAR's R.txt, holding the app's ids.
import os, re, sys
t = sys.argv[1]
ids = {}
for line in open(os.path.join(t, "R.txt")):
    kind, typ, name, val = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, val)
for aar in sorted(os.listdir(os.path.join(t, "aar"))):
    rtxt = os.path.join(t, "aar", aar, "R.txt")
    man = os.path.join(t, "aar", aar, "AndroidManifest.xml")
    if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            types.setdefault(parts[1], []).append(parts[2])
    out = os.path.join(t, "generated-sources", "r", *pkg.split("."))
    if os.path.exists(os.path.join(out, "R.java")):
        continue
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ, names in sorted(types.items()):
            f.write("  public static final class %s {\n" % typ)
            for n in sorted(set(names)):
                kind, val = ids[(typ, n)]
                f.write("    public static %s %s = %s;\n" % ("final int[]" if kind == "int[]" else "final int", n, val))
            f.write("  }\n")
        f.write("}\n")
PY
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mirovia.signlanguage
PROPS

# 3. native stand-ins
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  so=$T/native/lib$(basename "$c" .c).so
  [ "$so" -nt "$c" ] || gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" "$c" -o "$so"
done
