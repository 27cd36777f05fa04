#!/usr/bin/env bash
# Compiles the include list (target/) and, while it fails, drops the files that have errors and
# the files that use them (build/seed-include.py --shrink), until it compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
for i in 1 2 3 4 5 6; do
  if mvn -B -o compile > target/include-build.log 2>&1; then echo "include list compiles"; exit 0; fi
  mkdir -p target-all
  python3 - <<'PY'
import re
ERR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java))(?::\[(\d+),(\d+)\]|: \((\d+), (\d+)\)|:(\d+):(\d+))")
out = open("target/include-errors.txt", "w")
for line in open("target/include-build.log", errors="replace"):
    m = ERR.match(line)
    if m:
        out.write(re.sub(r"^.*?/(included-src)/", "", m.group(1)) + ":\n")
PY
  n=$(wc -l < target/include-errors.txt)
  echo "round $i: $n errors"; [ "$n" -gt 0 ] || { tail -30 target/include-build.log; exit 1; }
  python3 build/seed-include.py --shrink target/include-errors.txt
done
exit 1
