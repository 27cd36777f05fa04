#!/usr/bin/env python3
"""Reads Maven logs of build/compile-all.sh; prints errors per package and in all.
Writes target-all/errors.txt (or the file after --out): one line per error, path relative to
src/main/java."""
import collections, re, sys

ERR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java))(?::\[(\d+),(\d+)\]|: \((\d+), (\d+)\)|:(\d+):(\d+)) (.*)$")
args = sys.argv[1:]
out_path = "target-all/errors.txt"
if args[:1] == ["--out"]:
    out_path, args = args[1], args[2:]
seen, per_pkg, lines = set(), collections.Counter(), []
for log in args:
    for line in open(log, errors="replace"):
        m = ERR.match(line.rstrip("\n"))
        if not m:
            continue
        path, r1, c1, r2, c2, r3, c3, msg = m.groups()
        row, col = r1 or r2 or r3, c1 or c2 or c3
        rel = re.sub(r"^.*?/(src/main/java|stubs|included-src)/", "", path)
        key = (rel, row, col, msg)
        if key in seen:
            continue
        seen.add(key)
        lines.append(f"{rel}:{row}:{col}: {msg}")
        per_pkg[rel.rsplit("/", 1)[0].replace("/", ".") if "/" in rel else "(default)"] += 1
with open(out_path, "w") as out:
    out.write("".join(l + "\n" for l in lines))
for pkg, n in sorted(per_pkg.items(), key=lambda kv: (-kv[1], kv[0])):
    print(f"{n:7d}  {pkg}")
print(f"{sum(per_pkg.values()):7d}  errors in all, in {len({l.split(':')[0] for l in lines})} files")
