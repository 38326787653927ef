#!/usr/bin/env python3
# Writes the app's placeholder art: one solid shape per image, as small PNG files (no drawing
# library needed). Run from the project root: python3 tools/placeholders.py
import struct, zlib, os

def png(path, size, rgba, shape):
    rows = b''
    c = (size - 1) / 2.0
    for y in range(size):
        rows += b'\0'
        for x in range(size):
            if shape == 'circle':
                on = (x - c) ** 2 + (y - c) ** 2 <= (size * 0.45) ** 2
            elif shape == 'triangle':  # point up
                on = y >= size * 0.1 and abs(x - c) <= (y - size * 0.1) * 0.5
            elif shape == 'bar':  # tall rectangle
                on = size * 0.25 <= x < size * 0.75 and y >= size * 0.1
            else:  # square
                on = size * 0.1 <= x < size * 0.9 and size * 0.1 <= y < size * 0.9
            rows += bytes(rgba) if on else b'\0\0\0\0'
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
    data += chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)

D = 'src/main/res/drawable/'
GREY = (158, 158, 158, 255)
WHITE = (255, 255, 255, 255)
# kind: shape and colour when selected (boost blue triangle, power green circle, cpu orange square, bin brown bar)
KINDS = {'boost': ('triangle', (33, 150, 243, 255)), 'power': ('circle', (67, 160, 71, 255)),
         'cpu': ('square', (251, 140, 0, 255)), 'bin': ('bar', (141, 110, 99, 255))}
for name, (shape, colour) in KINDS.items():
    png(D + 'ic_%s.png' % name, 48, GREY, shape)
    png(D + 'ic_%s_selected.png' % name, 48, colour, shape)
for name, shape in (('rocket', 'triangle'), ('power', 'circle'), ('cpu', 'square'), ('bin', 'bar')):
    png(D + 'ic_big_%s.png' % name, 96, WHITE, shape)
png('src/main/res/mipmap/ic_launcher.png', 48, (33, 150, 243, 255), 'circle')
