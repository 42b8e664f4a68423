#!/bin/bash
# Run by the build with the android-all jar and the androidx.test monitor AAR:
# links src/main/res at R.java's ids into target/app.apk and takes the AAR's classes.jar out.
set -e
mkdir -p target/monitor && cd target
awk '/class [a-z]+ \{/ { type = $5 } / int / { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
  print "com.zalvedor.erp:" type "/" name " = " $6 }' ../src/main/java/com/zalvedor/erp/R.java > ids.txt
rm -rf res && cp -r ../src/main/res res
[ -d package ] || tar xzf "$(npm pack -q @expo/vector-icons@14.1.0)"
for font in package/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  name=$(basename "$font" .ttf)
  cp "$font" res/raw/mobileapp_assets_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_${name,,}.ttf
done
aapt2 compile --dir res -o res.zip
aapt2 link -I "$1" --manifest ../src/main/AndroidManifest.xml --stable-ids ids.txt -o app.apk res.zip
cd monitor && jar xf "$2" classes.jar
