#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

Unpacks each AAR that maven-dependency-plugin copied into the given folder: its
classes go to target/classes (so javac and surefire see them), its res/ folder and
manifest package are handed to Debian's aapt, which writes R.java for the app and
each library, and target/resources.ap_ for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(base, 'target')
aar_dir = sys.argv[1]
unpacked = os.path.join(target, 'aars-unpacked')
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)

res_dirs, packages = [], []
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(unpacked, name[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('.class'):
                        z.extract(entry, classes)
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
    with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))

r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
main = os.path.join(base, 'src', 'main')
manifest = os.path.join(main, 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '-J', r_dir, '-M', manifest, '-S', os.path.join(main, 'res')]
for res in res_dirs:
    cmd += ['-S', res]
assets = os.path.join(main, 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--auto-add-overlay', '-I', '/usr/share/android-framework-res/framework-res.apk',
        '-F', apk, '--no-version-vectors', '--extra-packages', ':'.join(packages + ['org.litepal'])]
subprocess.run(cmd, check=True)

config_dir = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, 'test_config.properties'), 'w', encoding='utf-8') as f:
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_custom_package=com.lorlebex.antivirusfree\n')
