# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path and
# makes R for the app, the ad library and each AAR package with Debian's aapt.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r
S=""; P=""
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f))
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  [ -d $d/res/values ] && sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' $d/res/values/*.xml
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then S="$S -S $d/res"; fi
  pk=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$pk" ] && P="$P:$pk"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages ${P#:}:com.ralrirex.app_advertise
