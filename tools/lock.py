#!/usr/bin/env python3
"""Gradle-style ("highest version wins") resolution of the Android part of the
dependency graph, written into pom.xml as a flat, fully pinned dependency list.

Why: Maven cannot resolve AndroidX POMs as published:
  * hard ranges such as [1.10.1,1.10.1] conflict -> "Could not resolve version conflict"
  * some POMs (material 1.12.0, activity 1.10.1 ...) name AARs without <type>aar</type>,
    so Maven looks for a .jar that does not exist
  * nearest-wins mediation picks older versions than the libraries need
  * the Compose BOM manages only type=jar keys, so it never applies to <type>aar</type>.
So we compute the graph here (like Gradle would) and declare every node directly,
each with a *:* exclusion; Maven then does no transitive resolution for them.

Usage: python3 tools/lock.py [--repo DIR]   (reads tools/lock-roots.txt, rewrites pom.xml
between <!-- LOCK-BEGIN --> and <!-- LOCK-END -->). POMs are downloaded by Maven itself.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from collections import defaultdict

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.path.expanduser('~/.m2/repository')
if '--repo' in sys.argv: REPO = sys.argv[sys.argv.index('--repo') + 1]
WORK = os.path.join(ROOT, 'target', 'lockwork')
# groups whose POMs we walk ourselves; anything else is declared but left to Maven
WALK = re.compile(r'^(?!org\.jetbrains\.kotlin$)')   # walk every group (all AARs need their <type> from the POM)
# never put these into the lock: managed elsewhere (kotlin-bom / coroutines-bom)
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:|junit:junit$)')

def vkey(v):
    # a pre-release (1.1.0-beta02) sorts below its release (1.1.0); '-android' / '-jre' flavours are not pre-releases
    base, _, qual = v.partition('-')
    out = []
    for p in re.split(r'[.]', base):
        if p.isdigit(): out.append((1, int(p), ''))
        else: out.append((0, 0, p))
    pre = re.match(r'(?i)(alpha|beta|rc|dev|snapshot|m\d)', qual or '')
    out.append((0, 0, qual) if pre else (1, 0, qual))
    return out

def clean(v):
    v = v.strip()
    m = re.match(r'^[\[\(]([^,]*),([^\]\)]*)[\]\)]$', v)
    if m: return m.group(1).strip() or m.group(2).strip()
    return v.strip('[]()')

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    """Let Maven download a batch of POMs (type pom dependencies, no transitives)."""
    need = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not need: return
    os.makedirs(WORK, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in need)
    open(os.path.join(WORK, 'pom.xml'), 'w').write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>lockwork</artifactId>'
        f'<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', f'-Dmaven.repo.local={REPO}', '-f', os.path.join(WORK, 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve', '-Dtransitive=false'],
                   check=False, stdout=subprocess.DEVNULL)
    for x in need:
        if not os.path.exists(pom_path(*x)): print('WARNING: no POM for', ':'.join(x), file=sys.stderr)

NS = '{http://maven.apache.org/POM/4.0.0}'
def t(e, k):
    c = e.find(NS + k)
    if c is None: c = e.find(k)
    return c.text.strip() if c is not None and c.text else ''

_pom = {}
def read_pom(g, a, v):
    key = (g, a, v)
    if key in _pom: return _pom[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return ('jar', [], False, {})   # not cached: the POM may be fetched later
    root = ET.parse(p).getroot()
    packaging = t(root, 'packaging') or 'jar'
    has_parent = root.find(NS + 'parent') is not None
    props = {'project.version': v, 'pom.version': v, 'version': v}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    managed = {}   # AndroidX writes Gradle's version-alignment constraints here
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            if t(d, 'scope') == 'import': continue
            managed[(t(d, 'groupId'), t(d, 'artifactId'))] = clean(sub(t(d, 'version')))
    deps = []
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            scope = t(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = sub(t(d, 'version')) or managed.get((dg, da), '')
            deps.append((dg, da, clean(dv), scope))
    _pom[key] = (packaging, deps, has_parent, managed)
    return _pom[key]

def main():
    roots = []; bom = {}; pins = {}
    for line in open(os.path.join(HERE, 'lock-roots.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        scope, gav = line.split()
        g, a, v = (gav.split(':') + [''])[:3]
        if scope == 'pin':   # a version the registry serves, where the highest requested one is not served
            pins[(g, a)] = v
            continue
        if scope == 'bom':   # versions of roots written without one come from the BOM
            fetch({(g, a, v)})
            for d in ET.parse(pom_path(g, a, v)).getroot().iter(NS + 'dependency'):
                bom[(t(d, 'groupId'), t(d, 'artifactId'))] = t(d, 'version')
            continue
        roots.append((scope, g, a, v or bom[(g, a)]))
    sel = {}
    for _ in range(30):
        reqs = defaultdict(set); reach = defaultdict(set); cons = defaultdict(set)
        frontier = [(g, a, v, s) for s, g, a, v in roots]
        seen = set()
        while frontier:
            fetch({(g, a, sel.get((g, a), v)) for g, a, v, s in frontier if WALK.match(g) and v})
            nxt = []
            for g, a, v, s in frontier:
                if not v: continue
                reqs[(g, a)].add(v); reach[(g, a)].add(s)
                use = sel.get((g, a), v)
                if (g, a, use, s) in seen or not WALK.match(g): continue
                seen.add((g, a, use, s))
                for dg, da, dv, _sc in read_pom(g, a, use)[1]:
                    nxt.append((dg, da, dv, s))
                for (cg, ca), cv in read_pom(g, a, use)[3].items():
                    if cv: cons[(cg, ca)].add(cv)
            frontier = nxt
        # BOM entries act as constraints too (like Gradle's platform())
        for ga, bv in bom.items(): cons[ga].add(bv)
        # a constraint on a KMP root module X also binds its X-android / X-jvm variant
        for (cg, ca), cvs in list(cons.items()):
            for suf in ('-android', '-jvm'):
                if not ca.endswith(suf): cons[(cg, ca + suf)] |= cvs
        # a constraint only counts for modules that are in the graph anyway (Gradle semantics)
        new = {ga: pins.get(ga) or max(vs | cons.get(ga, set()), key=vkey) for ga, vs in reqs.items()}
        if new == sel: break
        sel = new
    fetch({(g, a, v) for (g, a), v in sel.items() if WALK.match(g)})   # versions picked by a constraint only
    lines = []
    for (g, a) in sorted(sel):
        if SKIP.match(f'{g}:{a}'): continue
        v = sel[(g, a)]
        packaging = read_pom(g, a, v)[0] if WALK.match(g) else 'jar'
        if packaging == 'pom': continue          # KMP/BOM "umbrella" POMs: their deps are listed
        if packaging == 'bundle': packaging = 'jar'
        scope = 'test' if reach[(g, a)] == {'test'} else None
        excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if WALK.match(g) else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     + (f'<type>{packaging}</type>' if packaging != 'jar' else '')
                     + (f'<scope>{scope}</scope>' if scope else '') + excl + '</dependency>')
    pomf = os.path.join(ROOT, 'pom.xml')
    pom = open(pomf).read()
    pom = re.sub(r'(<!-- LOCK-BEGIN[^>]*-->\n).*?[ \t]*(<!-- LOCK-END -->)', lambda m: m.group(1) + '\n'.join(lines) + '\n    ' + m.group(2), pom, flags=re.S)
    open(pomf, 'w').write(pom)
    print(f'{len(lines)} locked dependencies written to pom.xml')
    for (g, a), vs in sorted(reqs.items()):
        if len(vs) > 1 and not SKIP.match(f'{g}:{a}'):
            print(f'  {g}:{a} -> {sel[(g,a)]}   (requested {", ".join(sorted(vs, key=vkey))}; constraints {", ".join(sorted(cons.get((g,a),()), key=vkey))})')

main()
