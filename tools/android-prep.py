#!/usr/bin/env python3
"""Build step between Maven's dependency resolution and compilation (run by maven-antrun in generate-sources).

target/aars/{main,test}/*.aar were copied there by maven-dependency-plugin:copy-dependencies.
1. The classes of each AAR (classes.jar and libs/*.jar) are extracted into target/classes (main AARs) or
   target/test-classes (test-only AARs): Maven puts no AAR on a class path, but the output folders are on it.
2. res/, R.txt and AndroidManifest.xml of each main AAR go to target/aars/main-x/<name>/.
3. A public.xml pins the ids of the hand-written library R.java files (FIXED_R below).
4. aapt (v1, Debian) links the app's and the libraries' resources against framework-res.apk into
   target/resources.ap_, and writes R.java for the app package and for every AAR package with resources.
5. target/test-classes/com/android/tools/test_config.properties tells Robolectric where resources.ap_ is.
"""
import fnmatch, io, os, pathlib, re, shutil, subprocess, sys, zipfile

ROOT = pathlib.Path(__file__).resolve().parent.parent
T = ROOT / "target"
ANDROID_ALL = sys.argv[1] if len(sys.argv) > 1 else ""    # android-all jar: ids of newer framework attrs
FRAMEWORK = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
APP_PACKAGE = "com.jalrabex.store"
FIXED_R = [ROOT / "src/main/java/com/obbevia/sales/R.java"]   # hand-written R classes whose ids must stay
SKIP = re.compile(r"^(META-INF/(MANIFEST\.MF|[^/]*\.(SF|RSA|DSA|EC)|versions/.*)|module-info\.class)$")

def extract_classes(aar, dest, dirs=None):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                for e in cj.infolist():
                    if e.is_dir() or SKIP.match(e.filename): continue
                    out = dest / e.filename
                    if dirs is not None: dirs.add(os.path.dirname(e.filename))
                    if out.exists(): continue          # first AAR wins, as on a class path
                    out.parent.mkdir(parents=True, exist_ok=True)
                    out.write_bytes(cj.read(e))

def extract_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith("/"): continue
            if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                out = dest / n
                out.parent.mkdir(parents=True, exist_ok=True)
                out.write_bytes(z.read(n))

def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out))

def sanitize_for_aapt1(res_dirs, missing):
    """AAR resources are written for aapt2; rewrite the few constructs Debian's aapt (v1) rejects.
    missing: filled with {styleable: [android attrs newer than framework-res]} taken out of the styleables."""
    fw = framework_attrs()
    # framework-res.apk is API 29: folders for newer API levels (color-v31, values-v35, ...) name
    # framework resources it lacks (android:lStar, @android:color/system_*); leave them out
    for r in res_dirs:
        for d in list(r.iterdir()):
            m = re.search(r"-v(\d+)(?:-|$)", d.name)
            if m and int(m.group(1)) > 29: shutil.rmtree(d)
    macros = {}
    values_files = [f for r in res_dirs for f in r.glob("values*/*.xml")]
    for f in values_files:
        s = f.read_text(encoding="utf-8")
        for name, val in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', s, re.S):
            macros[name] = val.strip()
    for f in [f for r in res_dirs for f in r.rglob("*.xml")]:
        s0 = s = f.read_text(encoding="utf-8")
        if f.parent.name.startswith("values"):
            s = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", s, flags=re.S)       # aapt2 macros
            s = re.sub(r"<id(\s+name=)", r'<item type="id"\1', s)                           # <id name=""/>
            s = re.sub(r"</id>", "</item>", s)
            s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',                # 30% dimens
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", s)        # android: attrs
            s = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", s)       # take no format
            def dedupe(m):                                                                # repeated attrs
                sty = re.match(r'<declare-styleable\s+name="([^"]+)"', m.group(0)).group(1)
                seen, out = set(), []
                for line in re.split(r"(?=<attr\b)", m.group(0)):
                    k = re.match(r'<attr\s+name="([^"]+)"\s*/>', line)
                    if k and k.group(1) in seen:
                        line = line[k.end():]
                    elif k and k.group(1).startswith("android:") and k.group(1)[8:] not in fw:
                        missing.setdefault(sty, set()).add(k.group(1)[8:])            # e.g. android:lStar
                        line = line[k.end():]
                    elif k: seen.add(k.group(1))
                    out.append(line)
                return "".join(out)
            s = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, s, flags=re.S)
        if "@macro/" in s:
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
        if s != s0: f.write_text(s, encoding="utf-8")

def patch_styleables(gen_r, missing):
    """Put the framework attrs that framework-res.apk (API 29) lacks back into the R.styleable arrays,
    with their ids from android-all's android.R.attr, so library code finds e.g. ColorStateListItem_android_lStar."""
    names = sorted({a for v in missing.values() for a in v})
    out = subprocess.run(["javap", "-classpath", ANDROID_ALL, "-constants", "android.R$attr"],
                         capture_output=True, text=True, check=True).stdout
    ids = {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out) if n in names}
    for f in gen_r.rglob("R.java"):
        s = f.read_text()
        for sty, attrs in missing.items():
            m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % re.escape(sty), s)
            if not m: continue
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
            new = sorted(old + [ids[a] for a in attrs])
            remap = {i: new.index(v) for i, v in enumerate(old)}
            arr = "public static final int[] %s = {\n            %s\n        };" % (sty, ", ".join("0x%08x" % v for v in new))
            s = s[:m.start()] + arr + s[m.end():]
            s = re.sub(r"(public static final int %s_(?!android_(?:%s) )\w+ = )(\d+);" % (re.escape(sty), "|".join(attrs)),
                       lambda k: k.group(1) + str(remap[int(k.group(2))]) + ";", s)
            extra = "".join("        public static final int %s_android_%s = %d;\n" % (sty, a, new.index(ids[a])) for a in sorted(attrs))
            s = s.replace(arr, arr + "\n" + extra, 1)
        f.write_text(s)

def public_xml(paths):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for path in paths:
        src = re.sub(r"private\s+\w+\(\)\s*\{\}", "", path.read_text())   # R's private constructors end no class
        for cls, body in re.findall(r"static\s+final\s+class\s+(\w+)\s*\{(.*?)\}", src, re.S):
            if cls == "styleable": continue
            for name, val in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", body):
                if cls == "style": name = name.replace("_", ".")   # R writes a style's dots as _
                lines.append(f'  <public type="{cls}" name="{name}" id="0x{int(val, 0):08x}"/>')
                if cls == "id":   # aapt v1 wants ids defined before a layout's @+id does it
                    lines.append(f'  <item type="id" name="{name}"/>')
    return "\n".join(lines + ["</resources>", ""])

def copy_sources():
    """src/main/java less the globs of build-excludes.txt (files not in the build yet) to target/main-src."""
    src, dest = ROOT / "src/main/java", T / "main-src"
    ex = ROOT / "build-excludes.txt"
    globs = [l.strip() for l in ex.read_text().splitlines() if l.strip() and not l.startswith("#")] if ex.exists() else []
    shutil.rmtree(dest, ignore_errors=True)
    for f in src.rglob("*"):
        rel = f.relative_to(src).as_posix()
        if f.is_file() and not any(fnmatch.fnmatch(rel, g) for g in globs):
            (dest / rel).parent.mkdir(parents=True, exist_ok=True)
            shutil.copy2(f, dest / rel)

def main():
    copy_sources()
    if not shutil.which("aapt"): sys.exit("aapt missing: apt-get install -y aapt android-framework-res")
    if not os.path.exists(FRAMEWORK): sys.exit(f"{FRAMEWORK} missing: apt-get install -y android-framework-res")
    classes, test_classes = T / "classes", T / "test-classes"
    res_dirs, packages = [], set()
    x = T / "aars/main-x"
    shutil.rmtree(x, ignore_errors=True)
    for aar in sorted((T / "aars/main").glob("*.aar")):
        extract_classes(aar, classes)
        d = x / aar.stem
        extract_res(aar, d)
        if (d / "res").is_dir(): res_dirs.append(d / "res")
        rtxt = d / "R.txt"
        if rtxt.exists() and rtxt.stat().st_size:
            m = re.search(r'package="([^"]+)"', (d / "AndroidManifest.xml").read_text())
            if m: packages.add(m.group(1))
    test_dirs = set()
    for aar in sorted((T / "aars/test").glob("*.aar")):
        extract_classes(aar, test_classes, test_dirs)
    # surefire scans target/test-classes for tests: keep it off the AAR classes put there
    (T / "aar-test-excludes.txt").write_text("".join(f"{d}/*\n" for d in sorted(test_dirs) if d))

    missing = {}
    sanitize_for_aapt1(res_dirs, missing)
    gen_res, gen_r = T / "generated-res", T / "generated-sources/r"
    for p in (gen_res, gen_r): shutil.rmtree(p, ignore_errors=True)
    (gen_res / "values").mkdir(parents=True); gen_r.mkdir(parents=True)
    (gen_res / "values/public.xml").write_text(public_xml(FIXED_R))
    # aapt v1 resolves @id/x only if x was declared before: declare every @+id of every layout up front
    ids = set()
    for r in res_dirs + [ROOT / "src/main/res"]:
        for f in r.rglob("*.xml"):
            ids.update(re.findall(r'"@\+id/([\w.]+)"', f.read_text(encoding="utf-8")))
    (gen_res / "values/ids.xml").write_text("<resources>\n" + "".join(
        f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    fixed_pkgs = {re.search(r"package\s+([\w.]+)", p.read_text()).group(1) for p in FIXED_R}
    extra = sorted(packages - {APP_PACKAGE} - fixed_pkgs)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", str(ROOT / "src/main/AndroidManifest.xml"),
           "-S", str(ROOT / "src/main/res"), "-S", str(gen_res)]
    for r in res_dirs: cmd += ["-S", str(r)]
    if (ROOT / "src/main/assets").is_dir(): cmd += ["-A", str(ROOT / "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-J", str(gen_r), "-F", str(T / "resources.ap_")]
    if extra: cmd += ["--extra-packages", ":".join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f"aapt failed ({r.returncode})")

    if missing:
        patch_styleables(gen_r, missing)

    cfg = test_classes / "com/android/tools/test_config.properties"
    cfg.parent.mkdir(parents=True, exist_ok=True)
    cfg.write_text(f"android_merged_manifest={ROOT / 'src/main/AndroidManifest.xml'}\n"
                   f"android_resource_apk={T / 'resources.ap_'}\n"
                   f"android_custom_package={APP_PACKAGE}\n")
    print(f"android-prep: {len(list((T / 'aars/main').glob('*.aar')))} main AARs, "
          f"{len(list((T / 'aars/test').glob('*.aar')))} test AARs, R for {len(extra) + 1} packages")

if __name__ == "__main__":
    main()
