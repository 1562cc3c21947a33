#!/usr/bin/env python3
"""Print the flattened Android dependency list (AARs + jars) as <dependency> entries for pom.xml.

Why: many Google and third-party AAR POMs declare their AAR dependencies without <type>aar</type>,
so Maven's own transitive resolution looks for .jar files that do not exist.  This tool walks the
POMs itself (downloading them with mvn), takes each artifact's type from its own <packaging>,
resolves version conflicts like Gradle (highest version wins) and prints every artifact with a
wildcard exclusion, so that Maven resolves exactly this list and nothing transitively.

usage: tools/android-deps.py [--scope SCOPE] group:artifact:version ...
       A coordinate written as =group:artifact:version is pinned: never upgraded by a conflict;
       one written as !group:artifact is left out with everything only it brings in.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(coords):
    """Download the POMs (and their parents) of coords, in one mvn run."""
    coords = sorted({c for c in coords if not os.path.exists(pom_path(*c))})
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        "<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        "</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        pom = os.path.join(d, "pom.xml")
        with open(pom, "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f"<dependencies>{deps}</dependencies></project>")
        if subprocess.run(["mvn", "-q", "-B", "-f", pom, f"{DEP_PLUGIN}:resolve"],
                          capture_output=True).returncode:
            for g, a, v in coords:   # one by one, so that one missing POM does not hide the others
                subprocess.run(["mvn", "-q", "-B", f"{DEP_PLUGIN}:get", f"-Dartifact={g}:{a}:{v}:pom",
                                "-Dtransitive=false"], capture_output=True)

_poms = {}
def load(g, a, v):
    """(packaging, properties, managed versions, [(g, a, v)] compile+runtime deps) of g:a:v."""
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        fetch([key])
    if not os.path.exists(path):
        sys.exit(f"android-deps.py: cannot get the POM of {g}:{a}:{v}")
    root = ET.parse(path).getroot()
    for el in root.iter():
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    props, managed = {}, {}
    parent = root.find("parent")
    if parent is not None:
        _, pprops, pmanaged, _ = load(*(parent.findtext(x).strip() for x in ("groupId", "artifactId", "version")))
        props.update(pprops); managed.update(pmanaged)
    props.update({"project.groupId": g, "project.artifactId": a, "project.version": v,
                  "pom.version": v, "version": v})
    for el in root.findall("properties/*"):
        props[el.tag] = (el.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s.strip()
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        mg, ma, mv = (sub(d.findtext(x) or "") for x in ("groupId", "artifactId", "version"))
        if d.findtext("scope") == "import":
            managed.update(load(mg, ma, mv)[2])
        else:
            managed[(mg, ma)] = mv
    deps = []
    for d in root.findall("dependencies/dependency"):
        dg, da = sub(d.findtext("groupId") or ""), sub(d.findtext("artifactId") or "")
        scope = (d.findtext("scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext("optional") or "").strip() == "true" \
                or d.findtext("classifier"):
            continue
        dv = sub(d.findtext("version") or managed.get((dg, da), ""))
        dv = dv.strip("[]()").split(",")[0]          # [1.0.0] -> 1.0.0
        deps.append((dg, da, dv))
    _poms[key] = ((root.findtext("packaging") or "jar").strip(), props, managed, deps)
    return _poms[key]

def vkey(v):
    return [(1, int(x)) if x.isdigit() else (0, x) for x in re.split(r"[.\-]", v)]

excluded = set()

def resolve(roots, pinned):
    selected = dict(roots)
    while True:                                       # re-walk until no version changes
        changed, seen, frontier = False, set(), list(roots)
        while frontier:
            fetch([(g, a, selected[(g, a)]) for g, a in frontier])
            nxt = []
            for ga in frontier:
                if ga in seen:
                    continue
                seen.add(ga)
                for dg, da, dv in load(*ga, selected[ga])[3]:
                    k = (dg, da)
                    if k in excluded:
                        continue
                    if k not in pinned and (k not in selected or vkey(dv) > vkey(selected[k])):
                        changed |= k in selected
                        selected[k] = dv
                    nxt.append(k)
            frontier = nxt
        if not changed:
            return {ga: selected[ga] for ga in seen}

def main(argv):
    scope = "compile"
    if argv[:1] == ["--scope"]:
        scope, argv = argv[1], argv[2:]
    roots, pinned = {}, set()
    for c in argv:
        if c.startswith("!"):
            excluded.add(tuple(c[1:].split(":")[:2]))
            continue
        g, a, v = c.lstrip("=").split(":")[:3]
        roots[(g, a)] = v
        if c.startswith("="):
            pinned.add((g, a))
    for (g, a), v in sorted(resolve(roots, pinned).items()):
        packaging = load(g, a, v)[0]
        if packaging == "pom":
            continue
        t = "<type>aar</type>" if packaging == "aar" else ""
        s = f"<scope>{scope}</scope>" if scope != "compile" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}"
              "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

if __name__ == "__main__":
    if len(sys.argv) < 2:
        sys.exit(__doc__)
    main(sys.argv[1:])
