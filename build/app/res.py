"""Links the app's resources with the AARs' ones through Debian's aapt (v1), as ../../../shared/PLAN.md says.

Usage: res.py ROOT AARS TARGET
- copies each AAR's res/ under TARGET/aar-res with the three edits aapt v1 needs,
- pins the ids of the given R classes (com.albeza.flete, androidx.lifecycle.runtime,
  it.sephiroth.android.library.uigestures) in a public.xml made from them, all types but attr, styleable and navigation,
- runs aapt into TARGET/resources.ap_ and TARGET/r (the R classes of the libraries; aapt's R of the three given
  packages is dropped),
- writes TARGET/test-config/com/android/tools/test_config.properties for Robolectric."""
import glob, os, re, shutil, subprocess, sys

root, aars, target = sys.argv[1:4]
given = {"com.albeza.flete": "com/albeza/flete/R.java",
         "androidx.lifecycle.runtime": "androidx/lifecycle/runtime/R.java",
         "it.sephiroth.android.library.uigestures": "it/sephiroth/android/library/uigestures/R.java"}
framework = "/usr/share/android-framework-res/framework-res.apk"
res_out, gen = os.path.join(target, "aar-res"), os.path.join(target, "r")
for d in (res_out, gen, os.path.join(target, "pin")):
    shutil.rmtree(d, ignore_errors=True)

# the AARs' res, edited for aapt v1
lib_dirs, packages, layout_ids = [], [], set()
for aar in sorted(glob.glob(os.path.join(aars, "aar", "*", ""))):
    manifest = os.path.join(aar, "AndroidManifest.xml")
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    packages.append(package)
    if not os.path.isdir(os.path.join(aar, "res")):
        continue
    out = os.path.join(res_out, os.path.basename(os.path.dirname(aar)))
    shutil.copytree(os.path.join(aar, "res"), out)
    lib_dirs.append(out)
    for path in glob.glob(os.path.join(out, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if "/values" in path:
            edited = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            edited = re.sub(r'<declare-styleable.*?</declare-styleable>',
                            lambda m: re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                                             lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0)),
                            edited, flags=re.S)
            if edited != text:
                open(path, "w", encoding="utf-8").write(edited)
        else:
            layout_ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))

# the pinned ids of the given R classes
pinned = {}
for package, path in given.items():
    text = open(os.path.join(root, "src/main/java", path), encoding="utf-8").read()
    for block in re.finditer(r"static final class (\w+)\s*\{(.*?)(?=static final class|\Z)", text, re.S):
        kind = block.group(1)
        if kind in ("attr", "styleable", "navigation"):
            continue
        for name, value in re.findall(r"static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", block.group(2)):
            pinned[(kind, name)] = int(value, 0)

# the names each type has among the resources, to pin only what exists (ids are all declared)
declared, dotted = set(), {}
kinds = {"string-array": "array", "integer-array": "array", "declare-styleable": None, "attr": None, "eat-comment": None}
for d in [os.path.join(root, "src/main/res")] + lib_dirs:
    for path in glob.glob(os.path.join(d, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        if folder != "values":
            declared.add((folder, os.path.basename(path).split(".")[0]))
            continue
        for tag, attrs in re.findall(r"<([\w-]+)\b([^>]*)>", open(path, encoding="utf-8").read()):
            name, of = re.search(r'\bname="([^"]+)"', attrs), re.search(r'\btype="(\w+)"', attrs)
            kind = of.group(1) if tag == "item" and of else kinds.get(tag, tag)
            if name and kind and (tag != "item" or of):
                declared.add((kind, name.group(1).replace(".", "_")))
                dotted[(kind, name.group(1).replace(".", "_"))] = name.group(1)
pin = os.path.join(target, "pin", "values")
os.makedirs(pin)
missing = sorted(k for k in pinned if k[0] != "id" and k not in declared)
if missing:
    print("res.py: %d pinned entries have no resource and stay unpinned: %s" % (len(missing), " ".join("%s/%s" % k for k in missing)))
ids = sorted({n for (k, n) in pinned if k == "id"} | layout_ids)
with open(os.path.join(pin, "ids.xml"), "w") as f:
    f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % n for n in ids) + "</resources>\n")
with open(os.path.join(pin, "public.xml"), "w") as f:
    f.write("<resources>\n")
    for key, value in sorted(pinned.items(), key=lambda e: e[1]):
        if key not in missing:  # R names a style's dots as underscores
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (key[0], dotted.get(key, key[1]), value))
    f.write("</resources>\n")

os.makedirs(gen)
command = ["aapt", "package", "-f", "-m", "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(target, "pin"), "-S", os.path.join(root, "src/main/res")]
for d in lib_dirs:
    command += ["-S", d]
# the AARs' assets (libphonenumber reads its metadata from them)
for d in sorted(glob.glob(os.path.join(aars, "aar", "*", "assets"))):
    if os.listdir(d):
        command += ["-A", d]
# the Places SDK is not among the dependencies, but the app reads a colour through its R class
packages.append("com.google.android.libraries.places")
command += ["--auto-add-overlay", "--extra-packages", ":".join(p for p in packages if p not in given),
            "-I", framework, "-F", os.path.join(target, "resources.ap_"), "-J", gen]
subprocess.run(command, check=True)
for path in given.values():
    if os.path.exists(os.path.join(gen, path)):
        os.remove(os.path.join(gen, path))

config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.albeza.flete\n"
            % (os.path.join(target, "resources.ap_"), os.path.join(root, "src/main/AndroidManifest.xml")))
