#!/usr/bin/env python3
"""Puts back into the generated R classes the android:* styleable attributes that fix_aar_res.py had to drop
because Debian's framework-res (API 29) lacks them (e.g. android:lStar). AAR classes read their index fields
(ColorStateListItem_android_lStar...), and the runtime framework (android-all, API 35) has the attributes.
usage: add_framework_attrs.py <target/aar> <R dir> <android-all jar>"""
import glob, re, subprocess, sys
aar, rdir, jar = sys.argv[1:4]
FW = '/usr/share/android-framework-res/framework-res.apk'
fw_attrs = set(re.findall(r'android:attr/(\w+)', subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout))
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (\d+);', subprocess.run(
    ['javap', '-cp', jar, '-constants', 'android.R$attr'], capture_output=True, text=True).stdout)}
dropped = {}  # styleable -> attrs
for f in glob.glob(aar + '/*/res/values*/*.xml'):
    for st in re.finditer(r'<declare-styleable\s+name="(\w+)"\s*>(.*?)</declare-styleable>', open(f, encoding='utf-8').read(), re.S):
        for a in re.findall(r'<attr\s+name="android:(\w+)"', st.group(2)):
            if a not in fw_attrs and a in ids:
                dropped.setdefault(st.group(1), set()).add(a)
for r in glob.glob(rdir + '/**/R.java', recursive=True):
    s = open(r).read()
    for st, attrs in dropped.items():
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % st, s)
        if not m:
            continue
        vals = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        fields = {int(i): n for n, i in re.findall(r'public static final int %s_(\w+) = (\d+);' % st, s)}
        entries = [(vals[i], fields[i]) for i in range(len(vals))]
        entries += [(ids[a], 'android_' + a) for a in attrs if 'android_' + a not in fields.values()]
        entries.sort()
        s = s[:m.start(1)] + ' ' + ', '.join('0x%08x' % v for v, _ in entries) + ' ' + s[m.end(1):]
        s = re.sub(r'\n\s*public static final int %s_\w+ = \d+;' % st, '', s)
        decl = ''.join('\n        public static final int %s_%s = %d;' % (st, n, i) for i, (_, n) in enumerate(entries))
        k = s.index('};', s.index('public static final int[] %s = {' % st)) + 2
        s = s[:k] + decl + s[k:]
    open(r, 'w').write(s)
