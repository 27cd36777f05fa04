#!/usr/bin/env python3
"""Writes build/include.txt: the files under src/main/java that have no error in
target-all/errors.txt (from build/compile-all.sh) and use no file that has one,
following imports and same-package names. Run build/compile-all.sh first.
With --shrink ERRORS.txt: keeps only files of the present list that have no error in that
file (errors of the include build) and use no file that has one.
With --start: the start's files (what WwApplication and WwMainActivity reach, service classes named
by @ImplApi or registerService among them) are seeded whatever
target-all/errors.txt says of them: there javac saw no Kotlin class whenever some Kotlin file of
the whole tree failed, so many of their lines are not errors of their own;
build/check-include.sh then drops each that really fails. Files named in the error lists given
after --start (from javac with the Kotlin classes on the class path) stay out."""
import collections, os, re, sys

shrink = sys.argv[2:] if sys.argv[1:2] == ["--shrink"] else None
start = sys.argv[1:2] == ["--start"]
checked = sys.argv[2:] if start else []  # errors that hold even in the start's files

ROOTS = ("src/main/java", "stubs")
DECL = re.compile(r"^(?:(?:public|internal|private|protected|data|sealed|abstract|open|enum|annotation|inline|value|final|static|expect|actual|fun)\s+)*"
                  r"(?:class|interface|object|@interface|enum|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[A-Za-z0-9_.<>?]+\.)?([A-Za-z_][A-Za-z0-9_]*)", re.M)
PKG = re.compile(r"^\s*package\s+([\w.]+)", re.M)
IMP = re.compile(r"^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?", re.M)
WORD = re.compile(r"[A-Za-z_][A-Za-z0-9_]*")
QUAL = re.compile(r"\b(?:[a-z_][A-Za-z0-9_]*\.)+[A-Z][A-Za-z0-9_]*")
SERVICE = re.compile(r'(?:@ImplApi\(\s*name\s*=\s*|registerService\([^,;()]+,\s*)"([\w.]+)"')  # a service's class, loaded by name
COMMENT = re.compile(r"""/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"|'(?:\\.|[^'\\\n])*'""", re.S)  # words of comments and strings name no dependency

files, text = [], {}
for root in ROOTS:
    for d, _, names in os.walk(root):
        for n in names:
            if n.endswith((".java", ".kt")):
                p = os.path.relpath(os.path.join(d, n), root)
                files.append(p)
                text[p] = open(os.path.join(d, n), encoding="utf-8", errors="replace").read()

by_fqn, by_pkg, pkg_of = collections.defaultdict(set), collections.defaultdict(set), {}
for p, t in text.items():
    m = PKG.search(t)
    pkg = m.group(1) if m else ""
    pkg_of[p] = pkg
    by_pkg[pkg].add(p)
    names = {os.path.basename(p).split(".")[0]} | set(DECL.findall(t))
    for n in names:
        by_fqn[f"{pkg}.{n}" if pkg else n].add(p)

def deps(p):
    t, out = text[p], set()
    code = COMMENT.sub(" ", t)
    words = set(WORD.findall(code))
    pkgs = [pkg_of[p]]
    for name, star in IMP.findall(t):
        if star:
            pkgs.append(name)
            continue
        parts = name.split(".")
        for k in range(len(parts), 1, -1):
            hit = by_fqn.get(".".join(parts[:k]))
            if hit:
                out |= hit
                break
    for name in QUAL.findall(code):  # a class named by its full name in the code
        out |= by_fqn.get(name, set())
    for pk in pkgs:
        for q in by_pkg.get(pk, ()):
            if q != p and any(f"{pk}.{w}" in by_fqn and q in by_fqn[f"{pk}.{w}"] for w in words & names_of[q]):
                out.add(q)
    return out

names_of = {}
for fqn, ps in by_fqn.items():
    for q in ps:
        names_of.setdefault(q, set()).add(fqn.rsplit(".", 1)[-1])

bad = set()
if shrink:
    listed = {l.strip() for l in open("build/include.txt") if not l.startswith("#")}
    bad = {p for p in files if p not in listed}
for line in (l for f in (shrink or ["target-all/errors.txt"]) for l in open(f, encoding="utf-8", errors="replace")):
    path = line.split(":", 1)[0]
    if path in text:
        bad.add(path)
if start:
    seen = {"com/tencent/wework/launch/WwApplication.java", "com/tencent/wework/launch/WwMainActivity.java"}
    todo = list(seen)
    while todo:
        p = todo.pop()
        for q in deps(p) | {r for n in SERVICE.findall(text[p]) for r in by_fqn.get(n, ())}:
            if q not in seen:
                seen.add(q)
                todo.append(q)
    bad -= seen
    bad |= {l.split(":", 1)[0] for f in checked for l in open(f, encoding="utf-8", errors="replace")} & set(text)
used_by = collections.defaultdict(set)
for p in files:
    for q in deps(p):
        used_by[q].add(p)
todo = list(bad)
while todo:
    q = todo.pop()
    for p in used_by[q]:
        if p not in bad:
            bad.add(p)
            todo.append(p)
good = sorted(p for p in files if p not in bad)
with open("build/include.txt", "w") as out:
    out.write("# patterns under src/main/java, one a line (Ant syntax); this line matches no file\n")
    out.write("".join(g + "\n" for g in good))
print(f"{len(good)} of {len(files)} files in the include list")
