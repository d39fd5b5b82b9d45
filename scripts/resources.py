#!/usr/bin/env python3
"""Build step (run by exec-maven-plugin): AAR classes onto the class path, resources through Debian's aapt.

1. Every AAR that maven-dependency-plugin copied into target/aar/<name> is unpacked there; its classes.jar
   (and libs/*.jar) go into target/classes, which is on every class path Maven builds, and into
   target/aar-classes for kapt, which leaves target/classes out.
2. Each AAR's res/ is copied with the three rewrites Debian's aapt v1 needs.
3. The app's res/ gets values/public.xml made from the first commit's R.java, so the compiled
   resources keep R.java's numbers; every R.id is declared in values. aapt v1 requires attr to be the
   first type (0x01), where R.java has anim, so anim and attr alone take aapt's numbers.
4. aapt links everything against framework-res.apk: target/resources.ap_ for Robolectric, and R.java
   for each library package. The app's R class compiled into the build is the first commit's R.java with
   only the anim and attr numbers (and styleable arrays of attrs) set to aapt's, in generated-sources/app-r.
5. Robolectric's test_config.properties points at the result.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
app_res = os.path.join(target, "app-res")
lib_res = os.path.join(target, "aar-res")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
r_java = os.path.join(base, "src", "main", "java", "com", "eldevan", "tracker", "R.java")
ANDROID = "{http://schemas.android.com/apk/res/android}"

# 1. classes
os.makedirs(classes, exist_ok=True)
libs = sorted(os.listdir(aar_dir))
for lib in libs:
    d = os.path.join(aar_dir, lib)
    for f in os.listdir(d):
        if f.endswith(".aar"):
            zipfile.ZipFile(os.path.join(d, f)).extractall(d)
    jars = [os.path.join(d, "classes.jar")]
    if os.path.isdir(os.path.join(d, "libs")):
        jars += [os.path.join(d, "libs", j) for j in os.listdir(os.path.join(d, "libs")) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith(".kotlin_module") or n.endswith(".class") and not n.startswith("META-INF/"):
                        z.extract(n, classes)
                        z.extract(n, os.path.join(target, "aar-classes"))

# 2. library resources
shutil.rmtree(lib_res, ignore_errors=True)
res_dirs, packages = [], []
for lib in libs:
    src = os.path.join(aar_dir, lib, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(lib_res, lib)
    shutil.copytree(src, dst)
    for folder in os.listdir(dst):
        for f in os.listdir(os.path.join(dst, folder)):
            p = os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if lib.startswith("constraintlayout"):
                    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(p, "w", encoding="utf-8").write(text)
    res_dirs.append(dst)
    packages.append(ET.parse(os.path.join(aar_dir, lib, "AndroidManifest.xml")).getroot().get("package"))

# 3. app resources with R.java's numbers
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, "src", "main", "res"), app_res)
os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
FILE_TYPES = {"anim", "animator", "drawable", "font", "layout", "menu", "mipmap", "raw", "xml", "color", "interpolator"}
defined = {}
for folder in os.listdir(app_res):
    kind = folder.split("-")[0]
    for f in os.listdir(os.path.join(app_res, folder)):
        if kind in FILE_TYPES:
            defined.setdefault(kind, set()).add(f.split(".")[0])
        if kind == "values" and f.endswith(".xml"):
            for el in ET.parse(os.path.join(app_res, folder, f)).getroot():
                name = el.get("name")
                if name is None:
                    continue
                t = el.get("type") if el.tag == "item" and el.get("type") else el.tag
                t = {"declare-styleable": "styleable", "string-array": "array", "integer-array": "array"}.get(t, t)
                defined.setdefault(t, set()).add(name.replace(".", "_"))
                if t == "styleable":
                    for a in el.iter("attr"):
                        if ":" not in a.get("name"):
                            defined.setdefault("attr", set()).add(a.get("name"))
real_name = {}
for folder in os.listdir(app_res):
    if folder.startswith("values"):
        for f in os.listdir(os.path.join(app_res, folder)):
            for el in ET.parse(os.path.join(app_res, folder, f)).getroot():
                if el.get("name"):
                    real_name[el.get("name").replace(".", "_")] = el.get("name")
public, ids = [], []
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static int (\w+) = (\d+);", line)
    if not m or kind == "styleable":
        continue
    name, num = m.group(1), int(m.group(2))
    if kind == "id":
        ids.append(f'  <item type="id" name="{name}"/>')
    elif kind in ("anim", "attr") or name not in defined.get(kind, ()):
        continue
    public.append(f'  <public type="{kind}" name="{real_name.get(name, name) if kind == "style" else name}" id="0x{num:08x}"/>')
with open(os.path.join(app_res, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "\n".join(ids + public) + "\n</resources>\n")

# 4. aapt
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-S", app_res]
for d in res_dirs:
    cmd += ["-S", d]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--auto-add-overlay", "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
        "--extra-packages", ":".join(sorted(set(packages)))]
subprocess.run(cmd, check=True)
aapt_r = os.path.join(gen, "com", "eldevan", "tracker", "R.java")
linked, kind = {}, None
for line in open(aapt_r, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static final int (\w+)=(0x[0-9a-f]+);", line)
    if m and kind in ("anim", "attr"):
        linked[(kind, m.group(1))] = int(m.group(2), 16)
os.remove(aapt_r)
lines, kind, array = open(r_java, encoding="utf-8").read().split("\n"), None, None
for i, line in enumerate(lines):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"(\s*public static int )(\w+)( = )(\d+);", line)
    if m and kind in ("anim", "attr"):
        lines[i] = f"{m.group(1)}{m.group(2)}{m.group(3)}{linked[(kind, m.group(2))]};"
    m = re.match(r"\s*public static int\[\] (\w+) = \{", line)
    if m:
        array = (m.group(1), i)
    m = re.match(r"\s*public static int (\w+) = (\d+);", line)
    if m and kind == "styleable" and array and m.group(1).startswith(array[0] + "_"):
        attr = m.group(1)[len(array[0]) + 1:]
        if not attr.startswith("android_"):
            # the array's entry at this index is the attr's id
            start, end = array[1], lines.index("        };", array[1])
            ids_text = " ".join(lines[start + 1:end])
            values = [v.strip() for v in ids_text.split(",")]
            values[int(m.group(2))] = str(linked[("attr", attr)])
            body = ["            " + ", ".join(values[j:j + 4]) + ("," if j + 4 < len(values) else "")
                    for j in range(0, len(values), 4)]
            lines[start + 1:end] = body
app_r = os.path.join(target, "generated-sources", "app-r", "com", "eldevan", "tracker")
os.makedirs(app_r, exist_ok=True)
open(os.path.join(app_r, "R.java"), "w", encoding="utf-8").write("\n".join(lines))

# 5. Robolectric
cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as out:
    out.write(f"android_merged_manifest={manifest}\nandroid_merged_resources={app_res}\n"
              f"android_merged_assets={assets}\nandroid_resource_apk={target}/resources.ap_\n"
              "android_custom_package=com.eldevan.tracker\n")
