"""Unzips each AAR that maven-dependency-plugin copied into TARGET/aar and TARGET/test-aar into a folder of its own
(res/ and AndroidManifest.xml are read by build/app/res.py) and merges their classes.jar and libs/*.jar into
TARGET/aar-classes.jar and TARGET/test-aar-classes.jar, the class path entries of build/app."""
import io, os, sys, zipfile

target = sys.argv[1]
for kind in ("aar", "test-aar"):
    folder = os.path.join(target, kind)
    seen = set()
    with zipfile.ZipFile(os.path.join(target, kind + "-classes.jar"), "w", zipfile.ZIP_DEFLATED) as merged:
        for name in sorted(os.listdir(folder)):
            if not name.endswith(".aar"):
                continue
            out = os.path.join(folder, name[:-4])
            with zipfile.ZipFile(os.path.join(folder, name)) as aar:
                aar.extractall(out)
                jars = [n for n in aar.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
                for jar in jars:
                    with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as classes:
                        for entry in classes.namelist():
                            if entry.endswith("/") or entry in seen or entry.startswith("META-INF/MANIFEST"):
                                continue
                            seen.add(entry)
                            merged.writestr(entry, classes.read(entry))
