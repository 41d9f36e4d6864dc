#!/usr/bin/env python3
"""Does for the Maven build what the Android Gradle plugin would: puts the classes of each AAR on the
class paths (main AARs into target/classes, test-only ones into target/test-classes), makes R with
Debian's aapt from src/main/res and each AAR's res/, packs the resource APK and writes the
test_config.properties through which Robolectric finds it. OpenCV's native library for this machine goes
to target/native under the name the app loads.

usage: prepare-android.py PROJECT_DIR TARGET_DIR
"""
import glob, io, os, platform, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "eu.ixnerex.brasterandroid"

project, target = sys.argv[1], sys.argv[2]


def unpack_jar(data, into):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/"):
                continue
            path = os.path.join(into, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(entry))


def unpack_aar(path, classes, res_root):
    """Unpacks the AAR's jars into classes and its res/ below res_root; returns (package, res dir)."""
    name = os.path.splitext(os.path.basename(path))[0]
    with zipfile.ZipFile(path) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(aar.read(entry), classes)
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(res_root, name)
        has_res = False
        for entry in aar.namelist():
            if entry.startswith("res/") and not entry.endswith("/"):
                has_res = True
                out = os.path.join(res, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(aar.read(entry))
    return package, (os.path.join(res, "res") if has_res else None)


def aars(folder):
    return sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []


main_dir, test_dir = os.path.join(target, "aar", "main"), os.path.join(target, "aar", "test")
classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
res_root = os.path.join(target, "aar-res")
packages, res_dirs = [], []
main_aars = aars(main_dir)
# A fresh class folder each build: stale classes of an earlier compile would clash with the sources.
shutil.rmtree(classes, ignore_errors=True)
for aar in main_aars:
    package, res = unpack_aar(os.path.join(main_dir, aar), classes, res_root)
    if res:
        packages.append(package)
        res_dirs.append(res)
for aar in aars(test_dir):
    if aar not in main_aars:
        unpack_aar(os.path.join(test_dir, aar), test_classes, os.path.join(target, "aar-test-res"))

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
           "-S", os.path.join(project, "src", "main", "res")]
for res in res_dirs:
    command += ["-S", res]
assets = os.path.join(project, "src", "main", "assets")
if os.path.isdir(assets):
    command += ["-A", assets]
libraries = sorted(set(packages) - {APP_PACKAGE})
if libraries:
    command += ["--extra-packages", ":".join(libraries)]
subprocess.run(command, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)

os.makedirs(os.path.join(target, "native"), exist_ok=True)
with zipfile.ZipFile(glob.glob(os.path.join(target, "opencv", "opencv-*.jar"))[0]) as jar, \
        open(os.path.join(target, "native", "libopencv_java4.so"), "wb") as out:
    out.write(jar.read("nu/pattern/opencv/linux/%s/libopencv_java490.so" % {"aarch64": "ARMv8"}.get(platform.machine(), "x86_64")))
