#!/usr/bin/env python3
"""Android part of the Maven build: AAR classes onto the class path, resources linked by aapt2,
R classes written, and the test_config.properties that Robolectric reads.

usage: android.py <basedir> <target> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
android = os.path.join(target, "android")
compiled = os.path.join(android, "compiled")
gen = os.path.join(target, "generated-sources", "aapt")
for d in (compiled, gen):
    os.makedirs(d, exist_ok=True)

# Libraries whose resources others override go first; aapt2 lets the later -R win.
FIRST = ["core-", "appcompat-resources-", "appcompat-", "material-"]


def order(name):
    for i, prefix in enumerate(FIRST):
        if name.startswith(prefix):
            return (i, name)
    return (len(FIRST), name)


def unpack(aar, classes, stamp_dir):
    """Unzips classes.jar and libs/*.jar of an AAR into a class folder, once."""
    stamp = os.path.join(stamp_dir, os.path.basename(aar) + ".unpacked")
    if os.path.exists(stamp):
        return
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar = os.path.join(stamp_dir, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith((".class", ".kotlin_module")) or not member.startswith("META-INF/"):
                            j.extract(member, classes)
                os.remove(jar)
    open(stamp, "w").close()


def run(*args):
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(args[:3]))


main_dir = os.path.join(target, "aars", "main")
test_dir = os.path.join(target, "aars", "test")
mains = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
tests = sorted(os.listdir(test_dir)) if os.path.isdir(test_dir) else []
os.makedirs(os.path.join(target, "classes"), exist_ok=True)
os.makedirs(os.path.join(target, "test-classes"), exist_ok=True)
for name in mains:
    unpack(os.path.join(main_dir, name), os.path.join(target, "classes"), android)
for name in tests:
    if name not in mains:
        unpack(os.path.join(test_dir, name), os.path.join(target, "test-classes"), android)

# Each AAR's resources, compiled once.
overlays, packages = [], []
for name in sorted(mains, key=order):
    stem = name[:-4]
    out = os.path.join(compiled, stem + ".zip")
    with zipfile.ZipFile(os.path.join(main_dir, name)) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if res and not os.path.exists(out):
            tmp = os.path.join(android, "res-" + stem)
            shutil.rmtree(tmp, ignore_errors=True)
            for n in res:
                z.extract(n, tmp)
            run("aapt2", "compile", "--legacy", "--dir", os.path.join(tmp, "res"), "-o", out)
            shutil.rmtree(tmp)
    if res:
        overlays.append(out)
    if rtxt.strip():
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

app_zip = os.path.join(compiled, "app.zip")
if os.path.exists(app_zip):
    os.remove(app_zip)
run("aapt2", "compile", "--legacy", "--dir", os.path.join(base, "src", "main", "res"), "-o", app_zip)

assets = os.path.join(android, "assets")
shutil.rmtree(assets, ignore_errors=True)
src_assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(src_assets):
    shutil.copytree(src_assets, assets)
else:
    os.makedirs(assets)

link = ["aapt2", "link", "-o", os.path.join(android, "resources.ap_"), "-I", framework,
        "--manifest", os.path.join(base, "src", "main", "AndroidManifest.xml"),
        "--auto-add-overlay", "--non-final-ids", "--no-version-vectors",
        "--java", gen, "--output-text-symbols", os.path.join(android, "R.txt"), "-A", assets]
if packages:
    link += ["--extra-packages", ":".join(sorted(set(packages)))]
for z in overlays + [app_zip]:
    link += ["-R", z]
run(*link)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_resource_apk=%s\n" % os.path.join(android, "resources.ap_"))
    f.write("android_custom_package=com.zalnonix.brainpix\n")
